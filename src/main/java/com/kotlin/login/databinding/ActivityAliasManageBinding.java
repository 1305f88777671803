/*
 * Typed access to the activity_alias_manage layout: a back image, a RecyclerView and a text view.
 * The inflate overloads all end in ViewDataBinding.inflateInternal with this layout id and the
 * bind overloads in ViewDataBinding.bind; overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The Impl subclass locates the views and passes them to
 * the protected constructor.
 */
package com.kotlin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.kotlin.login.R;

public abstract class ActivityAliasManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvManage;

  /**
   * The three views arrive already found by id; the final fields keep them for the binding's life.
   */
  protected ActivityAliasManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack,
      RecyclerView rv,
      TextView tvManage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.rv = rv;
    this.tvManage = tvManage;
  }

  @NonNull
  public static ActivityAliasManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAliasManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAliasManageBinding>inflateInternal(inflater, R.layout.activity_alias_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAliasManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAliasManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated tree stays detached and its
    // root gets no parent layout params.
    return ViewDataBinding.<ActivityAliasManageBinding>inflateInternal(inflater, R.layout.activity_alias_manage, null, false, component);
  }

  public static ActivityAliasManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAliasManageBinding bind(@NonNull View view, @Nullable Object component) {
    // Only for a tree inflated from activity_alias_manage; the result is cast to this class.
    return (ActivityAliasManageBinding)bind(component, view, R.layout.activity_alias_manage);
  }
}
