/*
 * Gives typed access to the layout_sound_view resource: an AppCompatImageView, two LinearLayouts
 * and a FitTextView. The field named rootView is a child LinearLayout with that id, not the
 * binding's root; getRoot() returns the outer FrameLayout that the subclass casts at index 0.
 * Every inflate overload calls ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload calls ViewDataBinding.bind.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.velnomex.imchat.R;

/**
 * Holds only the view references; the subclass for this layout fills them and controls rebinding.
 */
public abstract class LayoutSoundViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView animImg;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout rootgroup;

  @NonNull
  public final FitTextView timeText;

  /**
   * Takes the four views already found in the tree, in field order; being final, they stay tied to
   * that tree.
   */
  protected LayoutSoundViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView animImg,
      LinearLayout rootView,
      LinearLayout rootgroup,
      FitTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animImg = animImg;
    this.rootView = rootView;
    this.rootgroup = rootgroup;
    this.timeText = timeText;
  }

  /**
   * Picks DataBindingUtil's default component, which is null unless registered.
   */
  @NonNull
  public static LayoutSoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Per LayoutInflater, false for attachToRoot makes root only a source of layout parameters, and
   * true also adds the view to root.
   */
  @NonNull
  @Deprecated
  public static LayoutSoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSoundViewBinding>inflateInternal(inflater, R.layout.layout_sound_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSoundViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the returned root lacks container layout parameters.
   */
  @NonNull
  @Deprecated
  public static LayoutSoundViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSoundViewBinding>inflateInternal(inflater, R.layout.layout_sound_view, null, false, component);
  }

  /**
   * Binds to a view already inflated from layout_sound_view; the cast assumes that layout.
   */
  public static LayoutSoundViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSoundViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSoundViewBinding)bind(component, view, R.layout.layout_sound_view);
  }
}
