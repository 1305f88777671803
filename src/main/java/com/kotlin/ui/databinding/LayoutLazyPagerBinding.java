/*
 * Binds layout_lazy_pager, which exposes no id-bearing views, so instances carry only the root and
 * the ViewDataBinding machinery. The inflate overloads differ only in whether a parent, an attach
 * flag and a component are given, and all reach inflateInternal with this layout's resource id.
 * bind does the same for a view that is already inflated.
 */
package com.kotlin.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.R;

/**
 * layout_lazy_pager has no views with ids, so only the root is bound.
 */
public abstract class LayoutLazyPagerBinding extends ViewDataBinding {
  /**
   * There is nothing to store, so the constructor only forwards the component, root and local
   * field count.
   */
  protected LayoutLazyPagerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutLazyPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLazyPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLazyPagerBinding>inflateInternal(inflater, R.layout.layout_lazy_pager, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLazyPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLazyPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the root detached; the caller must add it to a parent.
    return ViewDataBinding.<LayoutLazyPagerBinding>inflateInternal(inflater, R.layout.layout_lazy_pager, null, false, component);
  }

  public static LayoutLazyPagerBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil and otherwise behaves like the two-argument
    // bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLazyPagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLazyPagerBinding)bind(component, view, R.layout.layout_lazy_pager);
  }
}
