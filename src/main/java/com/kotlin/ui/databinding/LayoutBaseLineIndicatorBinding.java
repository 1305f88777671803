/*
 * Gives typed access to the four id-bearing views of layout_base_line_indicator, and the ways to
 * obtain that access. Every inflate overload ends in inflateInternal with this layout's resource
 * id, and every bind overload ends in the framework bind with the same id. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent(). A concrete subclass finds the
 * views and passes them to the protected constructor, which stores each once in a final field.
 */
package com.kotlin.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import com.kotlin.ui.R;

/**
 * Holds the views of layout_base_line_indicator that have ids.
 */
public abstract class LayoutBaseLineIndicatorBinding extends ViewDataBinding {
  @NonNull
  public final Guideline indicatorGuideLine;

  @NonNull
  public final AppCompatImageView indicatorIndicator;

  @NonNull
  public final ConstraintLayout indicatorRoot;

  @NonNull
  public final HorizontalScrollView indicatorScrollView;

  /**
   * Takes views the subclass has already looked up and cast. The local field count goes straight
   * to ViewDataBinding, and the subclass passes zero because nothing observable is bound.
   */
  protected LayoutBaseLineIndicatorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline indicatorGuideLine,
      AppCompatImageView indicatorIndicator,
      ConstraintLayout indicatorRoot,
      HorizontalScrollView indicatorScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicatorGuideLine = indicatorGuideLine;
    this.indicatorIndicator = indicatorIndicator;
    this.indicatorRoot = indicatorRoot;
    this.indicatorScrollView = indicatorScrollView;
  }

  @NonNull
  public static LayoutBaseLineIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseLineIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBaseLineIndicatorBinding>inflateInternal(inflater, R.layout.layout_base_line_indicator, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBaseLineIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the returned root is not attached, and no parent layout params
    // are applied to it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBaseLineIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBaseLineIndicatorBinding>inflateInternal(inflater, R.layout.layout_base_line_indicator, null, false, component);
  }

  public static LayoutBaseLineIndicatorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseLineIndicatorBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the view up against layout_base_line_indicator and casts the result to this type.
    return (LayoutBaseLineIndicatorBinding)bind(component, view, R.layout.layout_base_line_indicator);
  }
}
