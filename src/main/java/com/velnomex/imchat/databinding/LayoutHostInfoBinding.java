/*
 * Keeps typed references to the eleven id'd views of layout_host_info and offers static factories
 * to inflate that layout or bind to a view already inflated from it. The fields come in pairs with
 * and without a live suffix, such as ivAvator and ivAvatorlive or tagImage and tagImagelive, and
 * each is a separate view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the overload that takes one, which calls into
 * ViewDataBinding.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.imageview.CircleImageView;

/**
 * Field names match the layout's view ids, including the ivAvator spelling, so code that uses them
 * must keep that exact spelling.
 */
public abstract class LayoutHostInfoBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivAvator;

  @NonNull
  public final CircleImageView ivAvatorlive;

  @NonNull
  public final AppCompatImageView liveBg;

  @NonNull
  public final AppCompatImageView liveGif;

  @NonNull
  public final RelativeLayout liveView;

  @NonNull
  public final LinearLayout notLiveView;

  @NonNull
  public final CircleImageView onlinePoint;

  @NonNull
  public final FitTextView statusDescText;

  @NonNull
  public final FitTextView statusText;

  @NonNull
  public final AppCompatImageView tagImage;

  @NonNull
  public final AppCompatImageView tagImagelive;

  /**
   * Views are positional, and types repeat: three CircleImageView, four AppCompatImageView and two
   * FitTextView. Swapping two of the same type compiles but binds the wrong views.
   */
  protected LayoutHostInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivAvator, CircleImageView ivAvatorlive, AppCompatImageView liveBg,
      AppCompatImageView liveGif, RelativeLayout liveView, LinearLayout notLiveView,
      CircleImageView onlinePoint, FitTextView statusDescText, FitTextView statusText,
      AppCompatImageView tagImage, AppCompatImageView tagImagelive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvator = ivAvator;
    this.ivAvatorlive = ivAvatorlive;
    this.liveBg = liveBg;
    this.liveGif = liveGif;
    this.liveView = liveView;
    this.notLiveView = notLiveView;
    this.onlinePoint = onlinePoint;
    this.statusDescText = statusDescText;
    this.statusText = statusText;
    this.tagImage = tagImage;
    this.tagImagelive = tagImagelive;
  }

  @NonNull
  public static LayoutHostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root gives layout params, and attachToRoot decides whether the new view is added to it.
    return ViewDataBinding.<LayoutHostInfoBinding>inflateInternal(inflater, R.layout.layout_host_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHostInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHostInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root and no attach, the view comes back detached.
    return ViewDataBinding.<LayoutHostInfoBinding>inflateInternal(inflater, R.layout.layout_host_info, null, false, component);
  }

  public static LayoutHostInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHostInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an existing view of layout_host_info and narrows it to this type.
    return (LayoutHostInfoBinding)bind(component, view, R.layout.layout_host_info);
  }
}
