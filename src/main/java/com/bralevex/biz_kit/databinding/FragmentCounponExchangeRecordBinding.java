/*
 * Gives typed handles to three views of the fragment_counpon_exchange_record layout: an
 * MRefreshLayout, an MRecyclerView and an EmptyPageView. The root has no public field here and is
 * reached through getRoot(). Every inflate overload and bind ends in ViewDataBinding with
 * R.layout.fragment_counpon_exchange_record, and the overloads lacking a component argument fill
 * it with DataBindingUtil.getDefaultComponent(). The three fields are final and assigned once in
 * the protected constructor.
 */
package com.bralevex.biz_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.bralevex.biz_kit.R;
import com.kotlin.ui.widget.common.empty.EmptyPageView;

public abstract class FragmentCounponExchangeRecordBinding extends ViewDataBinding {
  @NonNull
  public final EmptyPageView layoutEmpty;

  @NonNull
  public final MRefreshLayout layoutRefresh;

  @NonNull
  public final MRecyclerView recylerView;

  /**
   * Stores the views a subclass has already resolved. The first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected FragmentCounponExchangeRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EmptyPageView layoutEmpty, MRefreshLayout layoutRefresh,
      MRecyclerView recylerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.layoutRefresh = layoutRefresh;
    this.recylerView = recylerView;
  }

  /**
   * Passing attachToRoot true adds the inflated root to root at once; with false, root only lends
   * layout parameters.
   */
  @NonNull
  public static FragmentCounponExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCounponExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCounponExchangeRecordBinding>inflateInternal(inflater, R.layout.fragment_counpon_exchange_record, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller must place getRoot() in a hierarchy.
   */
  @NonNull
  public static FragmentCounponExchangeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCounponExchangeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCounponExchangeRecordBinding>inflateInternal(inflater, R.layout.fragment_counpon_exchange_record, null, false, component);
  }

  public static FragmentCounponExchangeRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCounponExchangeRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCounponExchangeRecordBinding)bind(component, view, R.layout.fragment_counpon_exchange_record);
  }
}
