/*
 * Declares the binding for layout_background_item_view, which exposes two AppCompatImageView
 * fields: a background image and a selection marker. Static inflate and bind factories build
 * instances, with each non-deprecated overload supplying DataBindingUtil's default component. The
 * deprecated ones pass R.layout.layout_background_item_view to inflateInternal or the base bind.
 * The protected constructor takes both views in slot order.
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

import com.live.chat.R;

public abstract class LayoutBackgroundItemViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final AppCompatImageView imgSelected;

  /**
   * Both parameters share a type, so only their order separates the background image from the
   * selection marker.
   */
  protected LayoutBackgroundItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bgImg,
      AppCompatImageView imgSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgImg = bgImg;
    this.imgSelected = imgSelected;
  }

  @NonNull
  public static LayoutBackgroundItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component before forwarding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBackgroundItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the view is returned unattached and root only shapes its layout
    // params.
    return ViewDataBinding.<LayoutBackgroundItemViewBinding>inflateInternal(inflater, R.layout.layout_background_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBackgroundItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBackgroundItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LayoutBackgroundItemViewBinding>inflateInternal(inflater, R.layout.layout_background_item_view, null, false, component);
  }

  public static LayoutBackgroundItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBackgroundItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from layout_background_item_view.
    return (LayoutBackgroundItemViewBinding)bind(component, view, R.layout.layout_background_item_view);
  }
}
