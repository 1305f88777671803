/*
 * Gives typed handles to four views of the fragment_my_gift_list layout: a LinearLayout header, an
 * MRefreshLayout named reLayout, an MRecyclerView and an EmptyPageView, with the root left to
 * getRoot(). Each inflate overload and bind reaches ViewDataBinding with
 * R.layout.fragment_my_gift_list. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. The fields are final and assigned
 * once in the protected constructor.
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

public abstract class FragmentMyGiftListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyPageView layoutEmpty;

  @NonNull
  public final LinearLayout layoutHeader;

  /**
   * In this layout the refresh container is exposed as reLayout, while the other list layouts here
   * name it layoutRefresh.
   */
  @NonNull
  public final MRefreshLayout reLayout;

  @NonNull
  public final MRecyclerView recylerView;

  protected FragmentMyGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyPageView layoutEmpty, LinearLayout layoutHeader, MRefreshLayout reLayout,
      MRecyclerView recylerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.layoutHeader = layoutHeader;
    this.reLayout = reLayout;
    this.recylerView = recylerView;
  }

  /**
   * When attachToRoot is true the inflated root is added to root immediately; otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentMyGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMyGiftListBinding>inflateInternal(inflater, R.layout.fragment_my_gift_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyGiftListBinding>inflateInternal(inflater, R.layout.fragment_my_gift_list, null, false, component);
  }

  /**
   * Wraps an existing view from fragment_my_gift_list instead of inflating a new tree.
   */
  public static FragmentMyGiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyGiftListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyGiftListBinding)bind(component, view, R.layout.fragment_my_gift_list);
  }
}
