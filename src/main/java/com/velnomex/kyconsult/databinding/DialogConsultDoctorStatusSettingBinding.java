/*
 * Typed access to the dialog_consult_doctor_status_setting layout: eight views, including a plain
 * View divider, two AppCompatImageViews and several text views, held in public final fields.
 * Static inflate overloads create the view tree, and bind wraps one that already exists. All of
 * them go through ViewDataBinding with R.layout.dialog_consult_doctor_status_setting, and the
 * binding returned there fills every field once through the protected constructor. Code using this
 * dialog then reads or changes views such as tvStatus or tvOk directly.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.widget.MediumBoldTextView;
import com.velnomex.kyconsult.R;
import com.kotlin.ui.widget.FitTextView;

public abstract class DialogConsultDoctorStatusSettingBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSettingChat;

  @NonNull
  public final FitTextView tvDes;

  @NonNull
  public final MediumBoldTextView tvOk;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final FitTextView tvTip1;

  @NonNull
  public final FitTextView tvTitle;

  /**
   * Receives the eight views in alphabetical field order and passes _localFieldCount to
   * ViewDataBinding. The fields are final, so they cannot be swapped after construction.
   */
  protected DialogConsultDoctorStatusSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View divider, AppCompatImageView ivClose,
      AppCompatImageView ivSettingChat, FitTextView tvDes, MediumBoldTextView tvOk,
      TextView tvStatus, FitTextView tvTip1, FitTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivClose = ivClose;
    this.ivSettingChat = ivSettingChat;
    this.tvDes = tvDes;
    this.tvOk = tvOk;
    this.tvStatus = tvStatus;
    this.tvTip1 = tvTip1;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogConsultDoctorStatusSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Fills in the default DataBindingComponent and otherwise behaves like the four-argument
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConsultDoctorStatusSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout resource. With attachToParent false, parent only influences layout
    // parameters and the root stays unattached.
    return ViewDataBinding.<DialogConsultDoctorStatusSettingBinding>inflateInternal(inflater, R.layout.dialog_consult_doctor_status_setting, parent, attachToParent, component);
  }

  @NonNull
  public static DialogConsultDoctorStatusSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without any parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConsultDoctorStatusSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means no layout parameters are taken from a container, so the caller must size
    // and attach the root.
    return ViewDataBinding.<DialogConsultDoctorStatusSettingBinding>inflateInternal(inflater, R.layout.dialog_consult_doctor_status_setting, null, false, component);
  }

  public static DialogConsultDoctorStatusSettingBinding bind(@NonNull View view) {
    // Uses the default component and wraps the given view without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConsultDoctorStatusSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from dialog_consult_doctor_status_setting.
    return (DialogConsultDoctorStatusSettingBinding)bind(component, view, R.layout.dialog_consult_doctor_status_setting);
  }
}
