/*
 * Declares the binding for layout_action_view. It holds an AppCompatImageView, a FitTextView and a
 * plain View field named redPoint, together with static inflate and bind factories. The two- and
 * three-argument inflate calls and the one-argument bind call add DataBindingUtil's default
 * component and forward to a deprecated overload. That overload does the work with
 * R.layout.layout_action_view. The fields are set once in the protected constructor and never
 * reassigned.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class LayoutActionViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView actionImg;

  @NonNull
  public final FitTextView actionText;

  /**
   * Typed only as View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View redPoint;

  /**
   * Arguments arrive in slot order 1, 2, 3 from the subclass.
   */
  protected LayoutActionViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView actionImg,
      FitTextView actionText,
      View redPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionImg = actionImg;
    this.actionText = actionText;
    this.redPoint = redPoint;
  }

  @NonNull
  public static LayoutActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root immediately; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutActionViewBinding>inflateInternal(inflater, R.layout.layout_action_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutActionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutActionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutActionViewBinding>inflateInternal(inflater, R.layout.layout_action_view, null, false, component);
  }

  public static LayoutActionViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutActionViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the cast holds only if view came from this layout.
    return (LayoutActionViewBinding)bind(component, view, R.layout.layout_action_view);
  }
}
