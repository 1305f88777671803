/*
 * Exposes the single id'd view of activity_select_alias, a RecyclerView, as a public final field.
 * Each inflate and bind overload ends in a ViewDataBinding helper for
 * R.layout.activity_select_alias. The ones without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.kotlin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.kotlin.login.R;

public abstract class ActivitySelectAliasBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The implementing class passes slot 1 of its bound-view array as recyclerView, and 0 observable
   * fields.
   */
  protected ActivitySelectAliasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ActivitySelectAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate: false means root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivitySelectAliasBinding>inflateInternal(inflater, R.layout.activity_select_alias, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the root view.
    return ViewDataBinding.<ActivitySelectAliasBinding>inflateInternal(inflater, R.layout.activity_select_alias, null, false, component);
  }

  public static ActivitySelectAliasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectAliasBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated activity_select_alias, since that layout id picks the
    // binding class.
    return (ActivitySelectAliasBinding)bind(component, view, R.layout.activity_select_alias);
  }
}
