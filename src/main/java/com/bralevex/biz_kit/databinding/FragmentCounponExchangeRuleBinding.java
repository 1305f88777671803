/*
 * Gives typed access to the fragment_counpon_exchange_rule layout, whose only named view is the
 * AppCompatTextView tvInfo. All inflate overloads and bind end in ViewDataBinding with
 * R.layout.fragment_counpon_exchange_rule. Those without a component argument supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated overloads. tvInfo is final and
 * assigned once in the protected constructor.
 */
package com.bralevex.biz_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bralevex.biz_kit.R;

public abstract class FragmentCounponExchangeRuleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvInfo;

  /**
   * A subclass must have found tvInfo before calling, because the field cannot be set later.
   */
  protected FragmentCounponExchangeRuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the returned binding's root
   * is left detached.
   */
  @NonNull
  public static FragmentCounponExchangeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCounponExchangeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCounponExchangeRuleBinding>inflateInternal(inflater, R.layout.fragment_counpon_exchange_rule, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCounponExchangeRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCounponExchangeRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCounponExchangeRuleBinding>inflateInternal(inflater, R.layout.fragment_counpon_exchange_rule, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_counpon_exchange_rule; the layout ID tells
   * ViewDataBinding which binding to produce.
   */
  public static FragmentCounponExchangeRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCounponExchangeRuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentCounponExchangeRuleBinding)bind(component, view, R.layout.fragment_counpon_exchange_rule);
  }
}
