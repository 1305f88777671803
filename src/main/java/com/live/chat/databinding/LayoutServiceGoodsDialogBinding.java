/*
 * Typed holder for the views of R.layout.layout_service_goods_dialog, each kept as a final field
 * set once in the constructor. The static inflate overloads inflate that layout and return its
 * binding, either under a given parent or detached, and the bind overloads wrap a view already
 * inflated from it. Each short overload fills in DataBindingUtil's default component and forwards
 * to a fuller one.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.live.chat.R;

public abstract class LayoutServiceGoodsDialogBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout closeApply;

  @NonNull
  public final AppCompatImageView dismiss;

  @NonNull
  public final FitTextView emptyText;

  @NonNull
  public final RecyclerView goodsRecy;

  @NonNull
  public final RelativeLayout nullEmptyView;

  @NonNull
  public final FitTextView serviceText;

  @NonNull
  public final FitTextView title;

  @NonNull
  public final RelativeLayout top;

  /**
   * Receives the views already located by the subclass; _localFieldCount is passed through to
   * ViewDataBinding unchanged.
   */
  protected LayoutServiceGoodsDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundLinearLayout closeApply, AppCompatImageView dismiss,
      FitTextView emptyText, RecyclerView goodsRecy, RelativeLayout nullEmptyView,
      FitTextView serviceText, FitTextView title, RelativeLayout top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeApply = closeApply;
    this.dismiss = dismiss;
    this.emptyText = emptyText;
    this.goodsRecy = goodsRecy;
    this.nullEmptyView = nullEmptyView;
    this.serviceText = serviceText;
    this.title = title;
    this.top = top;
  }

  @NonNull
  public static LayoutServiceGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutServiceGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaching it to root only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<LayoutServiceGoodsDialogBinding>inflateInternal(inflater, R.layout.layout_service_goods_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutServiceGoodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutServiceGoodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the result stands alone until the caller adds it
    // somewhere.
    return ViewDataBinding.<LayoutServiceGoodsDialogBinding>inflateInternal(inflater, R.layout.layout_service_goods_dialog, null, false, component);
  }

  public static LayoutServiceGoodsDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutServiceGoodsDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of layout_service_goods_dialog; the cast narrows the general
    // binding returned for that layout id.
    return (LayoutServiceGoodsDialogBinding)bind(component, view, R.layout.layout_service_goods_dialog);
  }
}
