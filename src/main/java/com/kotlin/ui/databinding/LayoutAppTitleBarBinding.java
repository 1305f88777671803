/*
 * Declares the typed holder for layout_app_title_bar: the AppCompatImageView leftIconImg and the
 * FitTextView titleText. inflate builds the layout from R.layout.layout_app_title_bar, and bind
 * wraps a view already inflated from it. Each overload without a component forwards to the
 * deprecated one with DataBindingUtil.getDefaultComponent(). LayoutAppTitleBarBindingImpl supplies
 * the views to the constructor.
 */
package com.kotlin.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.R;

/**
 * Holds the views of layout_app_title_bar that have ids.
 */
public abstract class LayoutAppTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView leftIconImg;

  @NonNull
  public final FitTextView titleText;

  /**
   * The final fields are set once here, so the same two view references hold for the life of the
   * binding.
   */
  protected LayoutAppTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView leftIconImg,
      FitTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIconImg = leftIconImg;
    this.titleText = titleText;
  }

  @NonNull
  public static LayoutAppTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true the inflated bar becomes a child of root; otherwise root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding made for the new view.
    return ViewDataBinding.<LayoutAppTitleBarBinding>inflateInternal(inflater, R.layout.layout_app_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAppTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAppTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and false, so the bar is returned detached.
    return ViewDataBinding.<LayoutAppTitleBarBinding>inflateInternal(inflater, R.layout.layout_app_title_bar, null, false, component);
  }

  public static LayoutAppTitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAppTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for this layout id.
    return (LayoutAppTitleBarBinding)bind(component, view, R.layout.layout_app_title_bar);
  }
}
