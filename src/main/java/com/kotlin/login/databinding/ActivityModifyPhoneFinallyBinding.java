/*
 * Exposes the six id'd views of activity_modify_phone_finally as public final fields: an EditText
 * etCode, a back image and four text views for resend, save and two tips. The inflate and bind
 * overloads all resolve to ViewDataBinding helpers with R.layout.activity_modify_phone_finally.
 * Those without a component argument forward DataBindingUtil.getDefaultComponent(). The fields are
 * set only once a factory has returned.
 */
package com.kotlin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kotlin.login.R;

public abstract class ActivityModifyPhoneFinallyBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip2;

  /**
   * Parameter order matches the order in which the implementing class casts its array slots 1 to
   * 6; it passes 0 for _localFieldCount.
   */
  protected ActivityModifyPhoneFinallyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etCode,
      ImageView ivBack,
      TextView tvResend,
      TextView tvSave,
      TextView tvTip,
      TextView tvTip2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCode = etCode;
    this.ivBack = ivBack;
    this.tvResend = tvResend;
    this.tvSave = tvSave;
    this.tvTip = tvTip;
    this.tvTip2 = tvTip2;
  }

  @NonNull
  public static ActivityModifyPhoneFinallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPhoneFinallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; with false, root only provides layout
    // parameters.
    return ViewDataBinding.<ActivityModifyPhoneFinallyBinding>inflateInternal(inflater, R.layout.activity_modify_phone_finally, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyPhoneFinallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyPhoneFinallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, leaving attachment to the caller.
    return ViewDataBinding.<ActivityModifyPhoneFinallyBinding>inflateInternal(inflater, R.layout.activity_modify_phone_finally, null, false, component);
  }

  public static ActivityModifyPhoneFinallyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPhoneFinallyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated activity_modify_phone_finally, since that
    // layout id selects the binding class.
    return (ActivityModifyPhoneFinallyBinding)bind(component, view, R.layout.activity_modify_phone_finally);
  }
}
