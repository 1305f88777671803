/*
 * Typed view holder for the act_exchange_center layout: a back icon, an empty-page view, a refresh
 * layout, a recycler view and two text views. The static inflate and bind methods hand the work to
 * ViewDataBinding, which returns the concrete implementation for this layout. Overloads without a
 * component use DataBindingUtil's default.
 */
package com.bralevex.biz_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bralevex.biz_kit.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.kotlin.ui.widget.common.empty.EmptyPageView;

public abstract class ActExchangeCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EmptyPageView layoutEmpty;

  @NonNull
  public final MRefreshLayout layoutRefresh;

  @NonNull
  public final MRecyclerView mRecyclerView;

  @NonNull
  public final TextView tvRecordAndRule;

  @NonNull
  public final TextView tvRule;

  /**
   * Views arrive in the order of the subclass's id-to-slot table, slots 1 to 6.
   */
  protected ActExchangeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      EmptyPageView layoutEmpty,
      MRefreshLayout layoutRefresh,
      MRecyclerView mRecyclerView,
      TextView tvRecordAndRule,
      TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layoutEmpty = layoutEmpty;
    this.layoutRefresh = layoutRefresh;
    this.mRecyclerView = mRecyclerView;
    this.tvRecordAndRule = tvRecordAndRule;
    this.tvRule = tvRule;
  }

  @NonNull
  public static ActExchangeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the root gets layout parameters from that parent but
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActExchangeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates act_exchange_center and casts the binding created for it to this
    // type.
    return ViewDataBinding.<ActExchangeCenterBinding>inflateInternal(inflater, R.layout.act_exchange_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActExchangeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActExchangeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout_ attributes on the root are not resolved at inflation.
    return ViewDataBinding.<ActExchangeCenterBinding>inflateInternal(inflater, R.layout.act_exchange_center, null, false, component);
  }

  public static ActExchangeCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActExchangeCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view already inflated from act_exchange_center; a view from another layout does not
    // fit this cast.
    return (ActExchangeCenterBinding)bind(component, view, R.layout.act_exchange_center);
  }
}
