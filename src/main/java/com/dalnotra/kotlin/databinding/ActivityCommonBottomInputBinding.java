/*
 * Abstract data-binding type for the activity_common_bottom_input layout. It keeps final
 * references to two of the layout's views and supplies static inflate and bind factories. Each
 * factory without a component argument passes DataBindingUtil.getDefaultComponent() to the
 * deprecated overload that takes one. That overload calls ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the layout id. ActivityCommonBottomInputBindingImpl is the generated
 * subclass that fills these fields.
 */
package com.dalnotra.kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.R;
import com.kotlin.ui.widget.voice.CommonChatInputView;

public abstract class ActivityCommonBottomInputBinding extends ViewDataBinding {
  @NonNull
  public final CommonChatInputView commonBottomInputMain;

  @NonNull
  public final FrameLayout commonBottomInputRoot;

  /**
   * The view references arrive already cast from the subclass and are set once here.
   * _localFieldCount is passed straight through to ViewDataBinding.
   */
  protected ActivityCommonBottomInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonChatInputView commonBottomInputMain, FrameLayout commonBottomInputRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonBottomInputMain = commonBottomInputMain;
    this.commonBottomInputRoot = commonBottomInputRoot;
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root only supplies
   * layout parameters, and the caller attaches the view.
   */
  @NonNull
  public static ActivityCommonBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonBottomInputBinding>inflateInternal(inflater, R.layout.activity_common_bottom_input, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommonBottomInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout parameters are applied to the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonBottomInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonBottomInputBinding>inflateInternal(inflater, R.layout.activity_common_bottom_input, null, false, component);
  }

  @NonNull
  public static ActivityCommonBottomInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding that ViewDataBinding.bind produces for an already inflated view and this
   * layout id.
   */
  @Deprecated
  public static ActivityCommonBottomInputBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCommonBottomInputBinding)bind(component, view, R.layout.activity_common_bottom_input);
  }
}
