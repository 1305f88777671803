/*
 * Typed holder for five views of R.layout.layout_user_buy_service: four FitTextViews and an
 * AppCompatImageView, each final and set once in the constructor. Static inflate overloads create
 * the layout with its binding, either under a parent or detached, and bind overloads wrap a view
 * already inflated from it, with the shorter forms supplying DataBindingUtil's default component.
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

public abstract class LayoutUserBuyServiceBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView desc;

  @NonNull
  public final FitTextView left;

  @NonNull
  public final FitTextView right;

  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final FitTextView username;

  /**
   * Views arrive in alphabetical field order, desc, left, right, userAvatar, username; desc, left
   * and right are adjacent FitTextViews, so a caller that swaps them would still compile.
   */
  protected LayoutUserBuyServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView desc, FitTextView left, FitTextView right, AppCompatImageView userAvatar,
      FitTextView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.left = left;
    this.right = right;
    this.userAvatar = userAvatar;
    this.username = username;
  }

  @NonNull
  public static LayoutUserBuyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserBuyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal attaches to root only if attachToRoot is true and returns the binding for
    // the new view tree.
    return ViewDataBinding.<LayoutUserBuyServiceBinding>inflateInternal(inflater, R.layout.layout_user_buy_service, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserBuyServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserBuyServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller adds the returned root view itself.
    return ViewDataBinding.<LayoutUserBuyServiceBinding>inflateInternal(inflater, R.layout.layout_user_buy_service, null, false, component);
  }

  public static LayoutUserBuyServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserBuyServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects the root of a view inflated from layout_user_buy_service.
    return (LayoutUserBuyServiceBinding)bind(component, view, R.layout.layout_user_buy_service);
  }
}
