/*
 * Gives typed access to the FrameLayout and RecyclerView that have ids in
 * layout_empty_recycler_view. Each inflate and bind overload resolves to one ViewDataBinding call
 * with this layout's resource id. The versions without a component supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and passes them to
 * the protected constructor, which keeps them in final fields for callers to use directly.
 */
package com.kotlin.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.kotlin.ui.R;

/**
 * Holds the views of layout_empty_recycler_view that have ids.
 */
public abstract class LayoutEmptyRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout emptyParentView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two views arrive already found and cast. This constructor only records them and hands the
   * component, root and local field count to the superclass.
   */
  protected LayoutEmptyRecyclerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout emptyParentView,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyParentView = emptyParentView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutEmptyRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutEmptyRecyclerViewBinding>inflateInternal(inflater, R.layout.layout_empty_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEmptyRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEmptyRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root, which the caller must add to
    // a hierarchy.
    return ViewDataBinding.<LayoutEmptyRecyclerViewBinding>inflateInternal(inflater, R.layout.layout_empty_recycler_view, null, false, component);
  }

  public static LayoutEmptyRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEmptyRecyclerViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutEmptyRecyclerViewBinding)bind(component, view, R.layout.layout_empty_recycler_view);
  }
}
