/*
 * Exposes the nine id-bearing views of the activity_consult_voice_call layout as final fields:
 * plain images, an ImageFilterView and FitTextView labels. A holder is created either by inflating
 * the layout or by binding a root view that was inflated from it. Overloads without a component
 * parameter resolve DataBindingUtil.getDefaultComponent() and delegate. Every path therefore
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_consult_voice_call.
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

public abstract class ActivityConsultVoiceCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final FitTextView ivHangup;

  @NonNull
  public final ImageFilterView ivIcon;

  @NonNull
  public final FitTextView ivMicrophone;

  @NonNull
  public final FitTextView ivPlace;

  @NonNull
  public final ImageView ivZoomOut;

  @NonNull
  public final FitTextView tvDuration;

  @NonNull
  public final FitTextView tvName;

  @NonNull
  public final FitTextView tvStatus;

  /**
   * Called by a concrete subclass with views it has already looked up; each is stored as given, in
   * the same alphabetical order as the fields.
   */
  protected ActivityConsultVoiceCallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBg, FitTextView ivHangup, ImageFilterView ivIcon,
      FitTextView ivMicrophone, FitTextView ivPlace, ImageView ivZoomOut, FitTextView tvDuration,
      FitTextView tvName, FitTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivHangup = ivHangup;
    this.ivIcon = ivIcon;
    this.ivMicrophone = ivMicrophone;
    this.ivPlace = ivPlace;
    this.ivZoomOut = ivZoomOut;
    this.tvDuration = tvDuration;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityConsultVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters, and the caller adds the view later.
    return ViewDataBinding.<ActivityConsultVoiceCallBinding>inflateInternal(inflater, R.layout.activity_consult_voice_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsultVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the returned root has no parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityConsultVoiceCallBinding>inflateInternal(inflater, R.layout.activity_consult_voice_call, null, false, component);
  }

  @NonNull
  public static ActivityConsultVoiceCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultVoiceCallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds only for a view whose layout tag matches activity_consult_voice_call; the cast then
    // narrows the library's general ViewDataBinding result.
    return (ActivityConsultVoiceCallBinding)bind(component, view, R.layout.activity_consult_voice_call);
  }
}
