/*
 * Gives typed access to the views of the layout_page_item_list_recycler resource: an empty-state
 * TextView inside a LinearLayout, and a RecyclerView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. Either way, callers get one object whose final fields already point at the
 * views found in the tree.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnomex.imchat.R;

/**
 * Only holds the view references; the layout-specific subclass fills them and runs the rebinding
 * cycle.
 */
public abstract class LayoutPageItemListRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyTextView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final RecyclerView recordRecyclerView;

  /**
   * The fields are final and set once here, so a binding stays tied to the single view tree it was
   * built from.
   */
  protected LayoutPageItemListRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyTextView,
      LinearLayout emptyView,
      RecyclerView recordRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyTextView = emptyTextView;
    this.emptyView = emptyView;
    this.recordRecyclerView = recordRecyclerView;
  }

  /**
   * Uses DataBindingUtil's default component, which is null unless one was registered.
   */
  @NonNull
  public static LayoutPageItemListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the root only lends layout parameters, as LayoutInflater does; with
   * true, the new view is also added to it.
   */
  @NonNull
  @Deprecated
  public static LayoutPageItemListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPageItemListRecyclerBinding>inflateInternal(inflater, R.layout.layout_page_item_list_recycler, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPageItemListRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attach, so the returned root gets no layout parameters from
   * a container.
   */
  @NonNull
  @Deprecated
  public static LayoutPageItemListRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPageItemListRecyclerBinding>inflateInternal(inflater, R.layout.layout_page_item_list_recycler, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one; the cast
   * expects that layout.
   */
  public static LayoutPageItemListRecyclerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPageItemListRecyclerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPageItemListRecyclerBinding)bind(component, view, R.layout.layout_page_item_list_recycler);
  }
}
