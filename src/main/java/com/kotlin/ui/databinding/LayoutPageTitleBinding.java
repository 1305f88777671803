/*
 * Binds layout_page_title, whose views carry no ids, so there are no view fields and callers reach
 * the content through the root. Each inflate overload passes this layout's resource id to
 * inflateInternal. Where the caller omits them, it fills in a null parent, a false attach flag or
 * DataBindingUtil.getDefaultComponent(). bind wraps an existing view the same way.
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
 * layout_page_title has no views with ids, so only the root is bound.
 */
public abstract class LayoutPageTitleBinding extends ViewDataBinding {
  /**
   * Only the component, root and local field count are forwarded; there are no views to record.
   */
  protected LayoutPageTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPageTitleBinding>inflateInternal(inflater, R.layout.layout_page_title, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPageTitleBinding>inflateInternal(inflater, R.layout.layout_page_title, null, false, component);
  }

  public static LayoutPageTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPageTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the framework's result to this type for layout_page_title.
    return (LayoutPageTitleBinding)bind(component, view, R.layout.layout_page_title);
  }
}
