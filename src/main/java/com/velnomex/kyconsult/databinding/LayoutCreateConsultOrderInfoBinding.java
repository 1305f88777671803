/*
 * Exposes fourteen views of layout_create_consult_order_info as final fields, along with the same
 * inflate and bind entry points, all keyed on that layout id. The fields are two check boxes, two
 * number views, two flow layouts, two linear layouts, two text views, two images, a round text
 * view and a coupon view. Construction runs one way: LayoutCreateConsultOrderInfoBindingImpl maps
 * each view id to a slot and casts slots 1 to 14. It then passes them to this constructor in
 * parameter order, which stores them and never touches them again.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.widgets.CouponView;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.FlowLayout;
import com.kotlin.ui.widget.common.number.KYFontNumberView;
import com.kotlin.ui.widget.roundview.RoundTextView;
import com.velnomex.kyconsult.R;

/**
 * Typed handles to the views of R.layout.layout_create_consult_order_info. It declares no bindable variables, so it only
 * exposes views and never changes them itself.
 */
public abstract class LayoutCreateConsultOrderInfoBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView afterPayText;

  @NonNull
  public final AppCompatImageView backImg;

  /**
   * consultInstantOrderIHave and consultInstantOrderINotHave share the CheckBox type and sit in
   * slots 3 and 4. If their order were swapped here or in the Impl casts, the code would still
   * compile and run, but each field would hold the other box.
   */
  @NonNull
  public final CheckBox consultInstantOrderIHave;

  @NonNull
  public final CheckBox consultInstantOrderINotHave;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final KYFontNumberView discountPrice;

  @NonNull
  public final LinearLayout discountPriceView;

  @NonNull
  public final FlowLayout flowLayoutProduct;

  @NonNull
  public final FlowLayout flowLayoutType;

  @NonNull
  public final LinearLayout noticeInfo;

  @NonNull
  public final FitTextView noticeTitleText;

  @NonNull
  public final AppCompatImageView openImg;

  @NonNull
  public final KYFontNumberView priceNumberView;

  @NonNull
  public final RoundTextView submitOrder;

  /**
   * Views arrive in field-name order and are stored once in final fields.
   */
  protected LayoutCreateConsultOrderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FitTextView afterPayText, AppCompatImageView backImg, CheckBox consultInstantOrderIHave, CheckBox consultInstantOrderINotHave, CouponView couponView, KYFontNumberView discountPrice, LinearLayout discountPriceView, FlowLayout flowLayoutProduct, FlowLayout flowLayoutType, LinearLayout noticeInfo, FitTextView noticeTitleText, AppCompatImageView openImg, KYFontNumberView priceNumberView, RoundTextView submitOrder) {
    // Fourteen views plus the root make the 15-slot array that the Impl requests from mapBindings.
    // For example, afterPayText comes from slot 1 and submitOrder from slot 14. Adding a view
    // means growing that count and keeping this parameter order in step with the slot numbers.
    super(_bindingComponent, _root, _localFieldCount);
    this.afterPayText = afterPayText;
    this.backImg = backImg;
    this.consultInstantOrderIHave = consultInstantOrderIHave;
    this.consultInstantOrderINotHave = consultInstantOrderINotHave;
    this.couponView = couponView;
    this.discountPrice = discountPrice;
    this.discountPriceView = discountPriceView;
    this.flowLayoutProduct = flowLayoutProduct;
    this.flowLayoutType = flowLayoutType;
    this.noticeInfo = noticeInfo;
    this.noticeTitleText = noticeTitleText;
    this.openImg = openImg;
    this.priceNumberView = priceNumberView;
    this.submitOrder = submitOrder;
  }

  @NonNull
  public static LayoutCreateConsultOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreateConsultOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot keep their LayoutInflater meaning: the parent always lends
    // layout params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<LayoutCreateConsultOrderInfoBinding>inflateInternal(inflater, R.layout.layout_create_consult_order_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCreateConsultOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreateConsultOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with attachToRoot false returns a detached view whose own layout
    // params are not taken from any parent.
    return ViewDataBinding.<LayoutCreateConsultOrderInfoBinding>inflateInternal(inflater, R.layout.layout_create_consult_order_info, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_create_consult_order_info layout.
   */
  public static LayoutCreateConsultOrderInfoBinding bind(@NonNull View view) {
    // Uses the default component, as the inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreateConsultOrderInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited ViewDataBinding.bind looks up the binding for this layout id. The cast then
    // narrows it to this type.
    return (LayoutCreateConsultOrderInfoBinding)bind(component, view, R.layout.layout_create_consult_order_info);
  }
}
