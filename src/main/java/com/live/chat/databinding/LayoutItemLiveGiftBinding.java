/*
 * Exposes the views of the live gift item layout: a rounded container, the gift image, and the
 * name and price labels. Each inflate overload routes to inflateInternal with
 * R.layout.layout_item_live_gift, and each bind overload to ViewDataBinding.bind with the same id.
 * The library creates the concrete binding, which is returned under this type. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.live.chat.R;

public abstract class LayoutItemLiveGiftBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView giftImg;

  /**
   * A RoundLinearLayout child kept as its own field, separate from the layout's root view.
   */
  @NonNull
  public final RoundLinearLayout giftItemView;

  @NonNull
  public final FitTextView giftName;

  @NonNull
  public final FitTextView giftPrice;

  /**
   * The views arrive in parameter order (image, container, name, price), and a subclass must pass
   * them in exactly that sequence.
   */
  protected LayoutItemLiveGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView giftImg, RoundLinearLayout giftItemView, FitTextView giftName,
      FitTextView giftPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftImg = giftImg;
    this.giftItemView = giftItemView;
    this.giftName = giftName;
    this.giftPrice = giftPrice;
  }

  @NonNull
  public static LayoutItemLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the item to root immediately; with false, root only shapes
    // its layout parameters.
    return ViewDataBinding.<LayoutItemLiveGiftBinding>inflateInternal(inflater, R.layout.layout_item_live_gift, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the caller is responsible for placing the returned root
    // in a hierarchy.
    return ViewDataBinding.<LayoutItemLiveGiftBinding>inflateInternal(inflater, R.layout.layout_item_live_gift, null, false, component);
  }

  public static LayoutItemLiveGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLiveGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view from this layout; the cast depends on the library finding the binding
    // registered for R.layout.layout_item_live_gift.
    return (LayoutItemLiveGiftBinding)bind(component, view, R.layout.layout_item_live_gift);
  }
}
