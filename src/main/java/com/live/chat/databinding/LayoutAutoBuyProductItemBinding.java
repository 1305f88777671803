/*
 * Exposes the five views of layout_auto_buy_product_item: three FitTextViews for the goods
 * description, name and price, a goods image and a LinearLayout named selectBtnParent. Static
 * factories inflate the layout or bind an existing view, always resolving
 * R.layout.layout_auto_buy_product_item in the deprecated overloads. Each short overload first
 * adds DataBindingUtil's default component. Field values are fixed once by the protected
 * constructor.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class LayoutAutoBuyProductItemBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView goodsDesc;

  @NonNull
  public final AppCompatImageView goodsImg;

  @NonNull
  public final FitTextView goodsName;

  @NonNull
  public final FitTextView goodsPrice;

  /**
   * Kept as LinearLayout so callers can add or inspect its children.
   */
  @NonNull
  public final LinearLayout selectBtnParent;

  /**
   * Argument order follows the alphabetical field order, which is also slots 1 to 5 in the
   * subclass.
   */
  protected LayoutAutoBuyProductItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView goodsDesc,
      AppCompatImageView goodsImg,
      FitTextView goodsName,
      FitTextView goodsPrice,
      LinearLayout selectBtnParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsDesc = goodsDesc;
    this.goodsImg = goodsImg;
    this.goodsName = goodsName;
    this.goodsPrice = goodsPrice;
    this.selectBtnParent = selectBtnParent;
  }

  @NonNull
  public static LayoutAutoBuyProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoBuyProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the returned root is already inside root.
    return ViewDataBinding.<LayoutAutoBuyProductItemBinding>inflateInternal(inflater, R.layout.layout_auto_buy_product_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAutoBuyProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller must attach the result.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAutoBuyProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAutoBuyProductItemBinding>inflateInternal(inflater, R.layout.layout_auto_buy_product_item, null, false, component);
  }

  public static LayoutAutoBuyProductItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAutoBuyProductItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts to this type.
    return (LayoutAutoBuyProductItemBinding)bind(component, view, R.layout.layout_auto_buy_product_item);
  }
}
