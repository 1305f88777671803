/*
 * Typed access to the dialog_consult_voice_call layout: an ImageFilterView background, two
 * ImageViews and three FitTextViews, held in public final fields. Static inflate overloads create
 * the tree, and bind wraps an existing root. Every factory resolves through ViewDataBinding using
 * R.layout.dialog_consult_voice_call, and the concrete binding returned there assigns the six
 * fields through the protected constructor.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;
import com.kotlin.ui.widget.FitTextView;

public abstract class DialogConsultVoiceCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageFilterView ivBg;

  @NonNull
  public final ImageView ivCall;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FitTextView tvCallRecord;

  @NonNull
  public final FitTextView tvDuration;

  @NonNull
  public final FitTextView tvTip;

  /**
   * Stores the six views handed over by the caller, each exactly once, after passing
   * _localFieldCount to ViewDataBinding.
   */
  protected DialogConsultVoiceCallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageFilterView ivBg, ImageView ivCall, ImageView ivClose,
      FitTextView tvCallRecord, FitTextView tvDuration, FitTextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivCall = ivCall;
    this.ivClose = ivClose;
    this.tvCallRecord = tvCallRecord;
    this.tvDuration = tvDuration;
    this.tvTip = tvTip;
  }

  @NonNull
  public static DialogConsultVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the default DataBindingComponent and defers to the four-argument overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConsultVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The inflated root is added to parent only when attachToParent is true; otherwise parent, if
    // given, just supplies layout parameters.
    return ViewDataBinding.<DialogConsultVoiceCallBinding>inflateInternal(inflater, R.layout.dialog_consult_voice_call, parent, attachToParent, component);
  }

  @NonNull
  public static DialogConsultVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent by way of the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogConsultVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached and without container layout parameters.
    return ViewDataBinding.<DialogConsultVoiceCallBinding>inflateInternal(inflater, R.layout.dialog_consult_voice_call, null, false, component);
  }

  public static DialogConsultVoiceCallBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogConsultVoiceCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from dialog_consult_voice_call.
    return (DialogConsultVoiceCallBinding)bind(component, view, R.layout.dialog_consult_voice_call);
  }
}
