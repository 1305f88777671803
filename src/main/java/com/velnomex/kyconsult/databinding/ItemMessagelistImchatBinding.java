package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

/**
 * Typed handles to the views of R.layout.item_messagelist_imchat. It declares no bindable variables, so it only
 * exposes views and never changes them itself.
 */
public abstract class ItemMessagelistImchatBinding extends ViewDataBinding {
  /**
   * Views arrive in field-name order and are stored once in final fields.
   */
  protected ItemMessagelistImchatBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemMessagelistImchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessagelistImchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMessagelistImchatBinding>inflateInternal(inflater, R.layout.item_messagelist_imchat, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMessagelistImchatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMessagelistImchatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMessagelistImchatBinding>inflateInternal(inflater, R.layout.item_messagelist_imchat, null, false, component);
  }

  /**
   * The view must be the root of an inflated item_messagelist_imchat layout.
   */
  public static ItemMessagelistImchatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMessagelistImchatBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemMessagelistImchatBinding)bind(component, view, R.layout.item_messagelist_imchat);
  }
}
