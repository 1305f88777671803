/*
 * Binds the layout_record_fragement resource without exposing any child view, since the layout
 * gives no child an id that the binding maps. The inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads pass a view to ViewDataBinding.bind. The
 * only way to reach the views is through getRoot().
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public abstract class LayoutRecordFragementBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the binding declares no fields.
   */
  protected LayoutRecordFragementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Uses the default component from DataBindingUtil, which may be null.
   */
  @NonNull
  public static LayoutRecordFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters, following LayoutInflater; true
   * also adds the inflated view to root.
   */
  @NonNull
  @Deprecated
  public static LayoutRecordFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecordFragementBinding>inflateInternal(inflater, R.layout.layout_record_fragement, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecordFragementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root has no parent and no container layout parameters.
   */
  @NonNull
  @Deprecated
  public static LayoutRecordFragementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecordFragementBinding>inflateInternal(inflater, R.layout.layout_record_fragement, null, false, component);
  }

  /**
   * Wraps an existing view of layout_record_fragement instead of inflating; the cast expects that
   * layout.
   */
  public static LayoutRecordFragementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecordFragementBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRecordFragementBinding)bind(component, view, R.layout.layout_record_fragement);
  }
}
