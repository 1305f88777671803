/*
 * Typed holder for layout_mobile_login, exposing seven views as final fields: four
 * AppCompatImageViews, the FitTextView checkAndLoginBtn, a LoginRuleView and a MobileEditView. The
 * protected constructor stores them once. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.layout_mobile_login, and bind wraps a view already
 * inflated from that layout; each returns the concrete binding registered for it.
 */
package com.kotlin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.login.R;
import com.kotlin.login.widget.LoginRuleView;
import com.kotlin.login.widget.MobileEditView;
import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutMobileLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final FitTextView checkAndLoginBtn;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final LoginRuleView loginRuleView;

  @NonNull
  public final MobileEditView mobileView;

  @NonNull
  public final AppCompatImageView passwordLogin;

  @NonNull
  public final AppCompatImageView weChatLogin;

  /**
   * The parameter order, alphabetical by field name, is the order in which a concrete subclass
   * must pass its cast views.
   */
  protected LayoutMobileLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImg, FitTextView checkAndLoginBtn, AppCompatImageView closeImg,
      LoginRuleView loginRuleView, MobileEditView mobileView, AppCompatImageView passwordLogin,
      AppCompatImageView weChatLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.checkAndLoginBtn = checkAndLoginBtn;
    this.closeImg = closeImg;
    this.loginRuleView = loginRuleView;
    this.mobileView = mobileView;
    this.passwordLogin = passwordLogin;
    this.weChatLogin = weChatLogin;
  }

  @NonNull
  public static LayoutMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so the caller need not.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout params.
    return ViewDataBinding.<LayoutMobileLoginBinding>inflateInternal(inflater, R.layout.layout_mobile_login, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMobileLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMobileLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return ViewDataBinding.<LayoutMobileLoginBinding>inflateInternal(inflater, R.layout.layout_mobile_login, null, false, component);
  }

  public static LayoutMobileLoginBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout rather than inflating, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMobileLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by R.layout.layout_mobile_login, then cast to this abstract type.
    return (LayoutMobileLoginBinding)bind(component, view, R.layout.layout_mobile_login);
  }
}
