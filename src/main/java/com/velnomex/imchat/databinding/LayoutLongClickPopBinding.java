/*
 * Wraps the two FitTextView items of layout_long_click_pop in public final fields and supplies
 * static factories for that layout. The inflate overloads create the views with
 * ViewDataBinding.inflateInternal and the layout id, and the bind overloads attach to an existing
 * root view. Overloads without a component supply DataBindingUtil.getDefaultComponent().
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
import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutLongClickPopBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView copyView;

  @NonNull
  public final FitTextView userMsgView;

  /**
   * Both views share a type, so the subclass must pass copyView before userMsgView or the fields
   * would refer to the wrong items.
   */
  protected LayoutLongClickPopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView copyView, FitTextView userMsgView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyView = copyView;
    this.userMsgView = userMsgView;
  }

  @NonNull
  public static LayoutLongClickPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and leaves attachment to the caller's attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLongClickPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLongClickPopBinding>inflateInternal(inflater, R.layout.layout_long_click_pop, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLongClickPopBinding inflate(@NonNull LayoutInflater inflater) {
    // The detached result has no parent, so a caller showing it elsewhere must attach it itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLongClickPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutLongClickPopBinding>inflateInternal(inflater, R.layout.layout_long_click_pop, null, false, component);
  }

  /**
   * The view must be the root of layout_long_click_pop.
   */
  public static LayoutLongClickPopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLongClickPopBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutLongClickPopBinding)bind(component, view, R.layout.layout_long_click_pop);
  }
}
