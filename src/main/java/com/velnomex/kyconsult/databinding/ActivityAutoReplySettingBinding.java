/*
 * Holds typed references to the views of the activity_auto_reply_setting layout and offers static
 * ways to get them, either by inflating that layout or by wrapping a view tree that already holds
 * it. The inflate and bind overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads, which hand the layout id to ViewDataBinding.
 * The constructor only stores the views it is given; ActivityAutoReplySettingBindingImpl finds
 * them and passes them in.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public abstract class ActivityAutoReplySettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layoutNav;

  @NonNull
  public final TextView navTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final EditText tv1;

  @NonNull
  public final EditText tv2;

  @NonNull
  public final TextView tvAlert1;

  @NonNull
  public final TextView tvAlert2;

  @NonNull
  public final TextView tvCountTip1;

  @NonNull
  public final TextView tvCountTip2;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  /**
   * _localFieldCount goes straight to ViewDataBinding as the number of observed fields, and the
   * subclass passes 0. Each view argument lands in the final field of the same name. The
   * parameters run in name order, not in the order the views appear in the layout.
   */
  protected ActivityAutoReplySettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBack, ConstraintLayout layout1,
      ConstraintLayout layout2, ConstraintLayout layoutNav, TextView navTitle, ScrollView scrollView,
      EditText tv1, EditText tv2, TextView tvAlert1, TextView tvAlert2, TextView tvCountTip1,
      TextView tvCountTip2, TextView tvSave, View vLine1, View vLine2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutNav = layoutNav;
    this.navTitle = navTitle;
    this.scrollView = scrollView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAlert1 = tvAlert1;
    this.tvAlert2 = tvAlert2;
    this.tvCountTip1 = tvCountTip1;
    this.tvCountTip2 = tvCountTip2;
    this.tvSave = tvSave;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
  }

  /**
   * root supplies the parent for layout parameters, and attachToRoot decides whether the new tree
   * is added to it, as with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityAutoReplySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoReplySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.activity_auto_reply_setting is what makes inflateInternal return an
    // instance of this type.
    return ViewDataBinding.<ActivityAutoReplySettingBinding>inflateInternal(inflater, R.layout.activity_auto_reply_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAutoReplySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, because the deprecated overload below passes null and false to
    // inflateInternal.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAutoReplySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAutoReplySettingBinding>inflateInternal(inflater, R.layout.activity_auto_reply_setting, null, false, component);
  }

  /**
   * Wraps an existing view tree, expected to be the root of this layout, instead of inflating a
   * new one.
   */
  public static ActivityAutoReplySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAutoReplySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited bind returns a general ViewDataBinding, so the result is cast to this type.
    return (ActivityAutoReplySettingBinding)bind(component, view, R.layout.activity_auto_reply_setting);
  }
}
