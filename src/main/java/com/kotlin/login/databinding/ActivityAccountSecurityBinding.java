/*
 * Declares the typed view references of the activity_account_security layout and the static ways
 * to obtain them. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and each bind overload ends in ViewDataBinding.bind with it; the overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(). The abstract class only stores
 * the views; its Impl subclass finds them in the inflated tree and hands them to this constructor.
 */
package com.kotlin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kotlin.login.R;

public abstract class ActivityAccountSecurityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llManage;

  @NonNull
  public final LinearLayout llNo;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvManage;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView unRegisterPhone;

  /**
   * Protected: a subclass supplies each view already located by id, and the final fields keep them
   * fixed for the binding's life.
   */
  protected ActivityAccountSecurityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      LinearLayout llManage,
      LinearLayout llNo,
      LinearLayout llPhone,
      TextView tvBind,
      TextView tvManage,
      TextView tvNo,
      TextView tvPhone,
      TextView unRegisterPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llManage = llManage;
    this.llNo = llNo;
    this.llPhone = llPhone;
    this.tvBind = tvBind;
    this.tvManage = tvManage;
    this.tvNo = tvNo;
    this.tvPhone = tvPhone;
    this.unRegisterPhone = unRegisterPhone;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false root only supplies layout
    // params, and the binding for the new tree is returned.
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSecurityBinding>inflateInternal(inflater, R.layout.activity_account_security, null, false, component);
  }

  public static ActivityAccountSecurityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAccountSecurityBinding bind(@NonNull View view, @Nullable Object component) {
    // Use on a view tree already inflated from activity_account_security; the result is cast to
    // this class.
    return (ActivityAccountSecurityBinding)bind(component, view, R.layout.activity_account_security);
  }
}
