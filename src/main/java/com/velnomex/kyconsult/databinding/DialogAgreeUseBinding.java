/*
 * Typed access to the dialog_agree_use layout: a close image and three FitTextViews, held in
 * public final fields. The static inflate overloads build a new view tree, and bind wraps an
 * existing one. Each path resolves through ViewDataBinding with R.layout.dialog_agree_use, which
 * returns the concrete binding that fills these fields through the protected constructor.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;
import com.kotlin.ui.widget.FitTextView;

public abstract class DialogAgreeUseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final FitTextView tvAgree;

  @NonNull
  public final FitTextView tvContent;

  @NonNull
  public final FitTextView tvTitle;

  /**
   * The caller passes the four views in field order, and each is stored once and never reassigned.
   */
  protected DialogAgreeUseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, FitTextView tvAgree, FitTextView tvContent, FitTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvAgree = tvAgree;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogAgreeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards to the four-argument form with the default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates the layout. attachToParent decides whether the root joins parent or parent only
    // supplies layout parameters.
    return ViewDataBinding.<DialogAgreeUseBinding>inflateInternal(inflater, R.layout.dialog_agree_use, parent, attachToParent, component);
  }

  @NonNull
  public static DialogAgreeUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAgreeUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and false, so the root view comes back unattached and the caller places
    // it, for example as a dialog's content.
    return ViewDataBinding.<DialogAgreeUseBinding>inflateInternal(inflater, R.layout.dialog_agree_use, null, false, component);
  }

  public static DialogAgreeUseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAgreeUseBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view that was already inflated. The cast relies on that view coming from
    // dialog_agree_use.
    return (DialogAgreeUseBinding)bind(component, view, R.layout.dialog_agree_use);
  }
}
