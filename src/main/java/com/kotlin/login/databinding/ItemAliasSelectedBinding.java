/*
 * Typed holder for the item_alias_selected row, with six final view fields set once by the
 * protected constructor; compared with the plain select row it adds ivSelect and tvCount and has
 * no tvNo. The inflate overloads all reach ViewDataBinding.inflateInternal with
 * R.layout.item_alias_selected, and bind wraps an existing view of that layout. Both return the
 * concrete binding mapped to that layout.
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

public abstract class ItemAliasSelectedBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ImageView ivSelect;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final FitTextView tvCount;

  @NonNull
  public final FitTextView tvName;

  @NonNull
  public final FitTextView tvShort;

  /**
   * The argument order here (icon, select, tag, count, name, short) is the order the concrete
   * class's casts must follow.
   */
  protected ItemAliasSelectedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView ivIcon, ImageView ivSelect, ImageView ivTag, FitTextView tvCount,
      FitTextView tvName, FitTextView tvShort) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivSelect = ivSelect;
    this.ivTag = ivTag;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvShort = tvShort;
  }

  @NonNull
  public static ItemAliasSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller does not name one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAliasSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload taking the component as Object; the non-deprecated three-argument form
    // routes through here.
    return ViewDataBinding.<ItemAliasSelectedBinding>inflateInternal(inflater, R.layout.item_alias_selected, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAliasSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAliasSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller is responsible for placing the returned root view.
    return ViewDataBinding.<ItemAliasSelectedBinding>inflateInternal(inflater, R.layout.item_alias_selected, null, false, component);
  }

  /**
   * For a view already inflated from item_alias_selected; no new views are created.
   */
  public static ItemAliasSelectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAliasSelectedBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAliasSelectedBinding)bind(component, view, R.layout.item_alias_selected);
  }
}
