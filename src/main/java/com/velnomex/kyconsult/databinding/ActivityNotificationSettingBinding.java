/*
 * Abstract typed holder for the notification settings screen. It keeps eight AppCompatImageViews
 * and three LinearLayouts as final fields, set once by the constructor that the generated subclass
 * calls with views taken from mapBindings. The static inflate overloads all route to
 * inflateInternal with R.layout.activity_notification_setting, and the bind overloads cast the
 * binding the library returns for an existing view.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

/**
 * Typed handles to the views of R.layout.activity_notification_setting. It declares no bindable variables, so it only
 * exposes views and never changes them itself.
 */
public abstract class ActivityNotificationSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivMessageShock;

  @NonNull
  public final AppCompatImageView ivMessageVoice;

  @NonNull
  public final AppCompatImageView ivOrder;

  @NonNull
  public final AppCompatImageView ivPraise;

  @NonNull
  public final AppCompatImageView ivPushSetting;

  /**
   * layout1 to layout3 fill slots 9 to 11 in the subclass's id table. The order of these fields
   * matches those slots and the constructor's parameter order.
   */
  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  /**
   * Views arrive in field-name order and are stored once in final fields.
   */
  protected ActivityNotificationSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, AppCompatImageView ivComment, AppCompatImageView ivFollow, AppCompatImageView ivMessageShock, AppCompatImageView ivMessageVoice, AppCompatImageView ivOrder, AppCompatImageView ivPraise, AppCompatImageView ivPushSetting, LinearLayout layout1, LinearLayout layout2, LinearLayout layout3) {
    // The count goes to the base class, which sizes its observed-field table from it; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivComment = ivComment;
    this.ivFollow = ivFollow;
    this.ivMessageShock = ivMessageShock;
    this.ivMessageVoice = ivMessageVoice;
    this.ivOrder = ivOrder;
    this.ivPraise = ivPraise;
    this.ivPushSetting = ivPushSetting;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pass one to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root only supplies layout params unless attachToRoot is true, when the inflated view is also
    // added to it.
    return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach produce a detached view that the caller must add to a
    // hierarchy.
    return ViewDataBinding.<ActivityNotificationSettingBinding>inflateInternal(inflater, R.layout.activity_notification_setting, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_notification_setting layout.
   */
  public static ActivityNotificationSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from this layout, since the layout id selects the
    // binding class.
    return (ActivityNotificationSettingBinding)bind(component, view, R.layout.activity_notification_setting);
  }
}
