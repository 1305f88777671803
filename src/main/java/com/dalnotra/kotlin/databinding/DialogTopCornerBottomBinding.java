/*
 * Gives typed access to tv1, tv2 and tv3 of the dialog_top_corner_bottom layout, and the ways to
 * get that access. Each inflate or bind overload without a component passes DataBindingUtil's
 * default component to its deprecated twin. That twin does the work through ViewDataBinding with
 * this layout id.
 */
package com.dalnotra.kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.R;

public abstract class DialogTopCornerBottomBinding extends ViewDataBinding {
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * The views arrive already found by the subclass constructor. _localFieldCount tells
   * ViewDataBinding how many observable fields to watch, and DialogTopCornerBottomBindingImpl
   * passes 0.
   */
  protected DialogTopCornerBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tv1, TextView tv2, TextView tv3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @NonNull
  public static DialogTopCornerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopCornerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTopCornerBottomBinding>inflateInternal(inflater, R.layout.dialog_top_corner_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTopCornerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTopCornerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params from the XML root are not applied and the view is attached
    // nowhere.
    return ViewDataBinding.<DialogTopCornerBottomBinding>inflateInternal(inflater, R.layout.dialog_top_corner_bottom, null, false, component);
  }

  @NonNull
  public static DialogTopCornerBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTopCornerBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of dialog_top_corner_bottom, since
    // ViewDataBinding.bind resolves the binding by that layout id.
    return (DialogTopCornerBottomBinding)bind(component, view, R.layout.dialog_top_corner_bottom);
  }
}
