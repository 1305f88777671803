/*
 * Gives typed handles to four views of the fragment_my_counpon layout: a LinearLayout header, an
 * MRefreshLayout, an MRecyclerView and an EmptyPageView. The root has no public field and is
 * reached through getRoot(). Each inflate overload and bind ends in ViewDataBinding with
 * R.layout.fragment_my_counpon, and the overloads lacking a component argument supply
 * DataBindingUtil.getDefaultComponent(). The four fields are final and set once in the protected
 * constructor.
 */
package com.bralevex.biz_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.bralevex.biz_kit.R;
import com.kotlin.ui.widget.common.empty.EmptyPageView;

public abstract class FragmentMyCounponBinding extends ViewDataBinding {
  @NonNull
  public final EmptyPageView layoutEmpty;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final MRefreshLayout layoutRefresh;

  @NonNull
  public final MRecyclerView recylerView;

  /**
   * Arguments come in field-name order. A subclass must pass each view already resolved, since
   * none can be assigned later.
   */
  protected FragmentMyCounponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyPageView layoutEmpty, LinearLayout layoutHeader, MRefreshLayout layoutRefresh,
      MRecyclerView recylerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.layoutHeader = layoutHeader;
    this.layoutRefresh = layoutRefresh;
    this.recylerView = recylerView;
  }

  @NonNull
  public static FragmentMyCounponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCounponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCounponBinding>inflateInternal(inflater, R.layout.fragment_my_counpon, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no parent layout parameters apply until the caller attaches
   * getRoot().
   */
  @NonNull
  public static FragmentMyCounponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyCounponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyCounponBinding>inflateInternal(inflater, R.layout.fragment_my_counpon, null, false, component);
  }

  public static FragmentMyCounponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the lookup for R.layout.fragment_my_counpon producing a
   * FragmentMyCounponBinding.
   */
  @Deprecated
  public static FragmentMyCounponBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyCounponBinding)bind(component, view, R.layout.fragment_my_counpon);
  }
}
