/*
 * Declares the typed handle for the update-notice layout, exposing two FitTextView fields, confirm
 * and noticeDesc, set once in the constructor. The static inflate overloads resolve to
 * inflateInternal with R.layout.layout_update_notice, and the bind overloads to the
 * ViewDataBinding bind lookup with that id. Each non-deprecated form only adds
 * DataBindingUtil.getDefaultComponent().
 */
package com.kotlin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.login.R;
import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutUpdateNoticeBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView confirm;

  @NonNull
  public final FitTextView noticeDesc;

  /**
   * confirm comes before noticeDesc here. LayoutUpdateNoticeBindingImpl passes slot 2 then slot 1
   * to match this order.
   */
  protected LayoutUpdateNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView confirm, FitTextView noticeDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.noticeDesc = noticeDesc;
  }

  /**
   * root gives the inflated view its layout params and, if attachToRoot is true, becomes its
   * parent.
   */
  @NonNull
  public static LayoutUpdateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpdateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUpdateNoticeBinding>inflateInternal(inflater, R.layout.layout_update_notice, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching.
   */
  @NonNull
  public static LayoutUpdateNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUpdateNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUpdateNoticeBinding>inflateInternal(inflater, R.layout.layout_update_notice, null, false, component);
  }

  public static LayoutUpdateNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast expects view to be the root of a layout_update_notice tree.
   */
  @Deprecated
  public static LayoutUpdateNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUpdateNoticeBinding)bind(component, view, R.layout.layout_update_notice);
  }
}
