/*
 * Typed access to the activity_create_alias layout: a close image, an AppCompatImageView icon,
 * three row containers and four text views. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with this layout id, and both bind overloads reach
 * ViewDataBinding.bind; overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The Impl subclass finds each view by id and hands it to
 * the protected constructor.
 */
package com.kotlin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kotlin.login.R;

public abstract class ActivityCreateAliasBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Declared as AppCompatImageView rather than ImageView, so the Impl cast at slot 2 needs that
   * widget type in the layout.
   */
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final LinearLayout llNick;

  @NonNull
  public final TextView tvBirthdayEnter;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvGenderEnter;

  @NonNull
  public final TextView tvNickEnter;

  /**
   * Argument order matches field order; the subclass passes views from slots 1 to 9.
   */
  protected ActivityCreateAliasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose,
      androidx.appcompat.widget.AppCompatImageView ivIcon,
      LinearLayout llBirthday,
      LinearLayout llGender,
      LinearLayout llNick,
      TextView tvBirthdayEnter,
      TextView tvCreate,
      TextView tvGenderEnter,
      TextView tvNickEnter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.llBirthday = llBirthday;
    this.llGender = llGender;
    this.llNick = llNick;
    this.tvBirthdayEnter = tvBirthdayEnter;
    this.tvCreate = tvCreate;
    this.tvGenderEnter = tvGenderEnter;
    this.tvNickEnter = tvNickEnter;
  }

  @NonNull
  public static ActivityCreateAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; false only borrows root's layout
    // params.
    return ViewDataBinding.<ActivityCreateAliasBinding>inflateInternal(inflater, R.layout.activity_create_alias, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false keep the new tree detached.
    return ViewDataBinding.<ActivityCreateAliasBinding>inflateInternal(inflater, R.layout.activity_create_alias, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_create_alias; the result is cast to this class.
   */
  public static ActivityCreateAliasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateAliasBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCreateAliasBinding)bind(component, view, R.layout.activity_create_alias);
  }
}
