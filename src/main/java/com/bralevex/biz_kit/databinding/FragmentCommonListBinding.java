/*
 * Gives typed handles to the five views of the fragment_common_list layout: a ConstraintLayout
 * root holding a KYTopBar, an MRefreshLayout, an MRecyclerView and an EmptyPageView. Every inflate
 * overload and bind ends in ViewDataBinding with R.layout.fragment_common_list. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. The view fields are final and set once in the protected constructor, so
 * a subclass must resolve every view before calling it.
 */
package com.bralevex.biz_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.bralevex.biz_kit.R;
import com.bralevex.biz_kit.common.views.KYTopBar;
import com.kotlin.ui.widget.common.empty.EmptyPageView;

public abstract class FragmentCommonListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final EmptyPageView layoutEmpty;

  @NonNull
  public final MRefreshLayout layoutRefresh;

  @NonNull
  public final MRecyclerView mRecylerView;

  @NonNull
  public final KYTopBar topBar;

  /**
   * Takes views already found in the layout tree. _localFieldCount is the number of observable
   * fields the subclass tracks and goes straight to ViewDataBinding.
   */
  protected FragmentCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cLayout, EmptyPageView layoutEmpty, MRefreshLayout layoutRefresh,
      MRecyclerView mRecylerView, KYTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cLayout = cLayout;
    this.layoutEmpty = layoutEmpty;
    this.layoutRefresh = layoutRefresh;
    this.mRecylerView = mRecylerView;
    this.topBar = topBar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add
   * getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonListBinding>inflateInternal(inflater, R.layout.fragment_common_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommonListBinding>inflateInternal(inflater, R.layout.fragment_common_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_common_list instead of inflating a new tree.
   */
  public static FragmentCommonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommonListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommonListBinding)bind(component, view, R.layout.fragment_common_list);
  }
}
