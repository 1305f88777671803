/*
 * Declares the typed handle for the password-login layout: six public final widget references set
 * once in the constructor, plus static factories that inflate or bind that layout. Every inflate
 * overload ends in inflateInternal with R.layout.layout_password_login. Every bind overload ends
 * in the ViewDataBinding bind lookup with the same layout id. The non-deprecated overloads differ
 * from the deprecated ones only by supplying DataBindingUtil.getDefaultComponent() as the
 * component.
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
import com.kotlin.login.widget.PasswordInputView;
import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutPasswordLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final FitTextView loginBtn;

  @NonNull
  public final LoginRuleView loginRuleView;

  @NonNull
  public final MobileEditView mobileView;

  @NonNull
  public final PasswordInputView passwordView;

  /**
   * The concrete subclass passes views it has already found in the inflated tree. The argument
   * order (backImg, closeImg, loginBtn, loginRuleView, mobileView, passwordView) must match the
   * casts in LayoutPasswordLoginBindingImpl.
   */
  protected LayoutPasswordLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImg, AppCompatImageView closeImg, FitTextView loginBtn,
      LoginRuleView loginRuleView, MobileEditView mobileView, PasswordInputView passwordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.closeImg = closeImg;
    this.loginBtn = loginBtn;
    this.loginRuleView = loginRuleView;
    this.mobileView = mobileView;
    this.passwordView = passwordView;
  }

  /**
   * root supplies layout params to the inflated view and, when attachToRoot is true, also becomes
   * its parent.
   */
  @NonNull
  public static LayoutPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPasswordLoginBinding>inflateInternal(inflater, R.layout.layout_password_login, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root has no container
   * layout params until a caller adds it somewhere.
   */
  @NonNull
  public static LayoutPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPasswordLoginBinding>inflateInternal(inflater, R.layout.layout_password_login, null, false, component);
  }

  public static LayoutPasswordLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on view being the root of a layout_password_login tree.
   */
  @Deprecated
  public static LayoutPasswordLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPasswordLoginBinding)bind(component, view, R.layout.layout_password_login);
  }
}
