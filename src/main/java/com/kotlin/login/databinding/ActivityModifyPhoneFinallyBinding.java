package com.kotlin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kotlin.login.R;

public abstract class ActivityModifyPhoneFinallyBinding extends ViewDataBinding {
  protected ActivityModifyPhoneFinallyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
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
    return ViewDataBinding.<ActivityModifyPhoneFinallyBinding>inflateInternal(inflater, R.layout.activity_modify_phone_finally, null, false, component);
  }

  public static ActivityModifyPhoneFinallyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyPhoneFinallyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityModifyPhoneFinallyBinding)bind(component, view, R.layout.activity_modify_phone_finally);
  }
}
