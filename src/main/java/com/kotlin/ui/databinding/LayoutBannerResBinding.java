/*
 * Declares the typed holder for layout_banner_res, which exposes a single ViewPager, bannerPager.
 * inflate creates the layout from R.layout.layout_banner_res and returns its binding, while bind
 * wraps a view that was already inflated from it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and LayoutBannerResBindingImpl passes in the pager.
 */
package com.kotlin.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.viewpager.widget.ViewPager;
import com.kotlin.ui.R;

/**
 * Holds the views of layout_banner_res that have ids.
 */
public abstract class LayoutBannerResBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager bannerPager;

  /**
   * The pager is kept in a final field, fixed for the life of the binding.
   */
  protected LayoutBannerResBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager bannerPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerPager = bannerPager;
  }

  @NonNull
  public static LayoutBannerResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the banner to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding tied to the new view.
    return ViewDataBinding.<LayoutBannerResBinding>inflateInternal(inflater, R.layout.layout_banner_res, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBannerResBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBannerResBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent the banner view comes back detached.
    return ViewDataBinding.<LayoutBannerResBinding>inflateInternal(inflater, R.layout.layout_banner_res, null, false, component);
  }

  public static LayoutBannerResBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBannerResBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding by this layout id; the cast expects a LayoutBannerResBinding.
    return (LayoutBannerResBinding)bind(component, view, R.layout.layout_banner_res);
  }
}
