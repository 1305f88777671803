/*
 * Declares the typed handle for the unregister-phone layout, exposing three views: a RoundTextView
 * and two TextViews, each set once by the constructor. The inflate overloads all reach
 * inflateInternal with R.layout.layout_unregister_phone_activity, and the bind overloads reach the
 * ViewDataBinding bind lookup for that id. Each non-deprecated overload only adds the default
 * component before delegating.
 */
package com.kotlin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.login.R;
import com.kotlin.ui.widget.roundview.RoundTextView;

public abstract class LayoutUnregisterPhoneActivityBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView doLogin;

  @NonNull
  public final TextView notLogin;

  @NonNull
  public final TextView unRegisterTime;

  /**
   * The views arrive in the order doLogin, notLogin, unRegisterTime.
   * LayoutUnregisterPhoneActivityBindingImpl supplies them from slots 3, 2 and 1 respectively.
   */
  protected LayoutUnregisterPhoneActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundTextView doLogin, TextView notLogin, TextView unRegisterTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doLogin = doLogin;
    this.notLogin = notLogin;
    this.unRegisterTime = unRegisterTime;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only provides
   * layout params.
   */
  @NonNull
  public static LayoutUnregisterPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnregisterPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUnregisterPhoneActivityBinding>inflateInternal(inflater, R.layout.layout_unregister_phone_activity, root, attachToRoot, component);
  }

  /**
   * Passes a null parent and attachToRoot false, so the root view gets no parent layout params
   * here.
   */
  @NonNull
  public static LayoutUnregisterPhoneActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUnregisterPhoneActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUnregisterPhoneActivityBinding>inflateInternal(inflater, R.layout.layout_unregister_phone_activity, null, false, component);
  }

  public static LayoutUnregisterPhoneActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast to this type, so view must be the root of a
   * layout_unregister_phone_activity tree.
   */
  @Deprecated
  public static LayoutUnregisterPhoneActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutUnregisterPhoneActivityBinding)bind(component, view, R.layout.layout_unregister_phone_activity);
  }
}
