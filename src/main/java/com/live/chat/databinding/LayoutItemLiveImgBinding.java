/*
 * Exposes the image and time label of the live image item layout. Each inflate overload ends in
 * inflateInternal with R.layout.layout_item_live_img, and each bind overload ends in
 * ViewDataBinding.bind with that id, returning the library's concrete binding under this type.
 * Overloads without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class LayoutItemLiveImgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final FitTextView time;

  /**
   * The image comes first and the time label second; a subclass must keep that order whatever the
   * slot numbers are.
   */
  protected LayoutItemLiveImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView img, FitTextView time) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.time = time;
  }

  @NonNull
  public static LayoutItemLiveImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLiveImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root; with false it is returned detached, with
    // root only used for layout parameters.
    return ViewDataBinding.<LayoutItemLiveImgBinding>inflateInternal(inflater, R.layout.layout_item_live_img, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemLiveImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLiveImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned view is free to be added
    // anywhere.
    return ViewDataBinding.<LayoutItemLiveImgBinding>inflateInternal(inflater, R.layout.layout_item_live_img, null, false, component);
  }

  public static LayoutItemLiveImgBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLiveImgBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.layout_item_live_img, so the library
    // finds this layout's binding for it.
    return (LayoutItemLiveImgBinding)bind(component, view, R.layout.layout_item_live_img);
  }
}
