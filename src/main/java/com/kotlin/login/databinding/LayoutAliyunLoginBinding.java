/*
 * Typed holder for layout_aliyun_login, exposing two AppCompatImageViews and two
 * RoundLinearLayouts as final fields set by the protected constructor. Callers either inflate a
 * fresh tree through the static inflate overloads, which all pass R.layout.layout_aliyun_login to
 * ViewDataBinding.inflateInternal, or wrap an inflated view with bind. Either way, the concrete
 * binding registered for the layout is what comes back.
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
import com.kotlin.ui.widget.roundview.RoundLinearLayout;

public abstract class LayoutAliyunLoginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final RoundLinearLayout loginContentView;

  @NonNull
  public final AppCompatImageView loginImg;

  @NonNull
  public final RoundLinearLayout otherLogin;

  /**
   * Stores the views in argument order; the concrete class supplies them already cast from its
   * bindings array.
   */
  protected LayoutAliyunLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImg, RoundLinearLayout loginContentView, AppCompatImageView loginImg,
      RoundLinearLayout otherLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.loginContentView = loginContentView;
    this.loginImg = loginImg;
    this.otherLogin = otherLogin;
  }

  @NonNull
  public static LayoutAliyunLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAliyunLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params.
    return ViewDataBinding.<LayoutAliyunLoginBinding>inflateInternal(inflater, R.layout.layout_aliyun_login, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAliyunLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAliyunLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The single-argument form lands here with the default component, no parent and no attach.
    return ViewDataBinding.<LayoutAliyunLoginBinding>inflateInternal(inflater, R.layout.layout_aliyun_login, null, false, component);
  }

  public static LayoutAliyunLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAliyunLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for an already inflated view of this layout and casts it.
    return (LayoutAliyunLoginBinding)bind(component, view, R.layout.layout_aliyun_login);
  }
}
