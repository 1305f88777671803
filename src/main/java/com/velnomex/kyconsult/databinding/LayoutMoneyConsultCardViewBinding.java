/*
 * Exposes the description text and number view of layout_money_consult_card_view as two final
 * fields. It also provides static inflate and bind entry points, all keyed on that layout id. The
 * short overloads supply DataBindingUtil.getDefaultComponent() and delegate to deprecated ones
 * that pass an explicit component to ViewDataBinding, so every path ends in inflateInternal or the
 * inherited bind.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.common.number.KYFontNumberView;
import com.velnomex.kyconsult.R;

/**
 * Typed handles to the views of R.layout.layout_money_consult_card_view. It declares no bindable variables, so it only
 * exposes views and never changes them itself.
 */
public abstract class LayoutMoneyConsultCardViewBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView descText;

  @NonNull
  public final KYFontNumberView moneyText;

  /**
   * Views arrive in field-name order and are stored once in final fields.
   */
  protected LayoutMoneyConsultCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FitTextView descText, KYFontNumberView moneyText) {
    // descText must come before moneyText. Because their types differ, a swapped call fails to
    // compile instead of mixing up the views.
    super(_bindingComponent, _root, _localFieldCount);
    this.descText = descText;
    this.moneyText = moneyText;
  }

  @NonNull
  public static LayoutMoneyConsultCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null until DataBindingUtil.setDefaultComponent is called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoneyConsultCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to the parent. When it is false, the parent only provides
    // layout params.
    return ViewDataBinding.<LayoutMoneyConsultCardViewBinding>inflateInternal(inflater, R.layout.layout_money_consult_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMoneyConsultCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoneyConsultCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached view that has no parent layout
    // params.
    return ViewDataBinding.<LayoutMoneyConsultCardViewBinding>inflateInternal(inflater, R.layout.layout_money_consult_card_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_money_consult_card_view layout.
   */
  public static LayoutMoneyConsultCardViewBinding bind(@NonNull View view) {
    // Uses the default component and has the same precondition as the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMoneyConsultCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding through the inherited ViewDataBinding.bind with this layout's id, then
    // casts it to this type.
    return (LayoutMoneyConsultCardViewBinding)bind(component, view, R.layout.layout_money_consult_card_view);
  }
}
