/*
 * Abstract binding for the view_bottom_buy_view layout that exposes seven non-null view
 * references: a LinearLayout, a KYNumberView, three TextViews and two AppCompatTextViews. Callers
 * get an instance through the static inflate or bind factories, each ending in a library call
 * keyed by the same layout resource. The non-deprecated overloads only add the default binding
 * component before delegating, so all four inflate paths reach the same inflation routine.
 */
package com.bralevex.biz_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralevex.biz_kit.R;
import com.kotlin.ui.widget.common.number.KYNumberView;

public abstract class ViewBottomBuyViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final KYNumberView priceNumberView;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final AppCompatTextView tvOkBtn;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvPriceTip;

  @NonNull
  public final AppCompatTextView tvStatusTip;

  /**
   * Views arrive already located in the inflated hierarchy, in this parameter order; tvOkBtn and
   * tvStatusTip are typed AppCompatTextView while the other text fields are plain TextView, so the
   * casts in the subclass must match the widget types in the layout.
   */
  protected ViewBottomBuyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout leftLayout, KYNumberView priceNumberView, TextView tvFree,
      AppCompatTextView tvOkBtn, TextView tvOriginPrice, TextView tvPriceTip,
      AppCompatTextView tvStatusTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftLayout = leftLayout;
    this.priceNumberView = priceNumberView;
    this.tvFree = tvFree;
    this.tvOkBtn = tvOkBtn;
    this.tvOriginPrice = tvOriginPrice;
    this.tvPriceTip = tvPriceTip;
    this.tvStatusTip = tvStatusTip;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters, and root may be null.
   */
  @NonNull
  public static ViewBottomBuyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ViewBottomBuyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBottomBuyViewBinding>inflateInternal(inflater, R.layout.view_bottom_buy_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBottomBuyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ViewBottomBuyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is inflated detached and without parent layout
    // parameters.
    return ViewDataBinding.<ViewBottomBuyViewBinding>inflateInternal(inflater, R.layout.view_bottom_buy_view, null, false, component);
  }

  public static ViewBottomBuyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static ViewBottomBuyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast holds because the
    // library chooses the class by this layout resource id.
    return (ViewBottomBuyViewBinding)bind(component, view, R.layout.view_bottom_buy_view);
  }
}
