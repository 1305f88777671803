/*
 * Exposes the ten views of the moon card layout as public final fields, with static inflate and
 * bind helpers for layout_moon_card. The views fall into three LinearLayout sections, notHaveCard,
 * cardExpired and cardUsing, each holding text views or a RoundTextView. The short overloads take
 * the default component from DataBindingUtil and forward to deprecated versions that accept it
 * explicitly.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundTextView;

public abstract class LayoutMoonCardBinding extends ViewDataBinding {
  /**
   * RoundTextView from slot 7; the mapping table lists it with cardExpired and cardExpiredTime.
   */
  @NonNull
  public final RoundTextView addBuyCardTime;

  @NonNull
  public final RoundTextView buyCard;

  /**
   * Section view (slot 4) that holds kaifatip, cardExpiredTime and addBuyCardTime in the mapping
   * order.
   */
  @NonNull
  public final LinearLayout cardExpired;

  @NonNull
  public final FitTextView cardExpiredTime;

  /**
   * Section view (slot 8) followed by cardUsingTime and yikaitongcawenan.
   */
  @NonNull
  public final LinearLayout cardUsing;

  @NonNull
  public final FitTextView cardUsingTime;

  @NonNull
  public final FitTextView kaifatip;

  /**
   * Section view (slot 1) followed by weikaicawenan and buyCard.
   */
  @NonNull
  public final LinearLayout notHaveCard;

  @NonNull
  public final FitTextView weikaicawenan;

  @NonNull
  public final FitTextView yikaitongcawenan;

  /**
   * Stores the given views after the superclass records the component, root and local field count.
   * Parameters are in alphabetical field order, not layout order.
   */
  protected LayoutMoonCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView addBuyCardTime, RoundTextView buyCard, LinearLayout cardExpired,
      FitTextView cardExpiredTime, LinearLayout cardUsing, FitTextView cardUsingTime,
      FitTextView kaifatip, LinearLayout notHaveCard, FitTextView weikaicawenan,
      FitTextView yikaitongcawenan) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addBuyCardTime = addBuyCardTime;
    this.buyCard = buyCard;
    this.cardExpired = cardExpired;
    this.cardExpiredTime = cardExpiredTime;
    this.cardUsing = cardUsing;
    this.cardUsingTime = cardUsingTime;
    this.kaifatip = kaifatip;
    this.notHaveCard = notHaveCard;
    this.weikaicawenan = weikaicawenan;
    this.yikaitongcawenan = yikaitongcawenan;
  }

  /**
   * With attachToRoot true, the new tree is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static LayoutMoonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMoonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMoonCardBinding>inflateInternal(inflater, R.layout.layout_moon_card, root, attachToRoot, component);
  }

  /**
   * Detached inflation: the delegate passes a null parent and false.
   */
  @NonNull
  public static LayoutMoonCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMoonCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMoonCardBinding>inflateInternal(inflater, R.layout.layout_moon_card, null, false, component);
  }

  /**
   * Wraps an already inflated view, which should be the root of layout_moon_card.
   */
  public static LayoutMoonCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMoonCardBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMoonCardBinding)bind(component, view, R.layout.layout_moon_card);
  }
}
