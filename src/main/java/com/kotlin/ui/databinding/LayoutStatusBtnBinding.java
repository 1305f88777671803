/*
 * Gives typed access to the two FrameLayouts with ids in layout_status_btn, noStatus and
 * yesStatus. The inflate and bind overloads all resolve to one ViewDataBinding call with this
 * layout's resource id, using DataBindingUtil.getDefaultComponent() when no component is given.
 * The subclass that finds the views passes them to the protected constructor, which stores them in
 * final fields.
 */
package com.kotlin.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.R;

/**
 * Holds the views of layout_status_btn that have ids.
 */
public abstract class LayoutStatusBtnBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout noStatus;

  @NonNull
  public final FrameLayout yesStatus;

  /**
   * Both views have the same type, so the compiler cannot catch a swap: the caller must pass
   * noStatus first and yesStatus second.
   */
  protected LayoutStatusBtnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout noStatus,
      FrameLayout yesStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noStatus = noStatus;
    this.yesStatus = yesStatus;
  }

  @NonNull
  public static LayoutStatusBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStatusBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutStatusBtnBinding>inflateInternal(inflater, R.layout.layout_status_btn, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutStatusBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutStatusBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return ViewDataBinding.<LayoutStatusBtnBinding>inflateInternal(inflater, R.layout.layout_status_btn, null, false, component);
  }

  public static LayoutStatusBtnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutStatusBtnBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutStatusBtnBinding)bind(component, view, R.layout.layout_status_btn);
  }
}
