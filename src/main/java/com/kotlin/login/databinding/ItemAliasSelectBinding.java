/*
 * Typed holder for the item_alias_select row, exposing its five views as final fields set once
 * through the protected constructor. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_alias_select, while bind wraps a view already
 * inflated from that layout. Both return the concrete binding registered for that layout, whose
 * constructor fills the fields.
 */
package com.kotlin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.login.R;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.imageview.CircleImageView;

public abstract class ItemAliasSelectBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final FitTextView tvName;

  @NonNull
  public final FitTextView tvNo;

  @NonNull
  public final FitTextView tvShort;

  /**
   * _localFieldCount is how many observable fields the binding watches; ItemAliasSelectBindingImpl
   * passes 0.
   */
  protected ItemAliasSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivIcon, ImageView ivTag, FitTextView tvName, FitTextView tvNo,
      FitTextView tvShort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivTag = ivTag;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvShort = tvShort;
  }

  @NonNull
  public static ItemAliasSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAliasSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new row is added to root; with false, root only lends layout
    // params and the caller attaches the view.
    return ViewDataBinding.<ItemAliasSelectBinding>inflateInternal(inflater, R.layout.item_alias_select, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAliasSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAliasSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the row's layout_ attributes get no container to resolve against until
    // the caller adds it somewhere.
    return ViewDataBinding.<ItemAliasSelectBinding>inflateInternal(inflater, R.layout.item_alias_select, null, false, component);
  }

  public static ItemAliasSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAliasSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by R.layout.item_alias_select and the view, then casts it to this type.
    return (ItemAliasSelectBinding)bind(component, view, R.layout.item_alias_select);
  }
}
