/*
 * Holds typed references to the fifteen id-bearing views of the fragment_consult_message layout.
 * The class declares no bindable variables or setters, so any change to these views is made by
 * outside code through the fields. The static inflate and bind methods create an instance through
 * ViewDataBinding, and each field is final and assigned once in the constructor.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;
import com.kotlin.ui.widget.FitTextView;

public abstract class FragmentConsultMessageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FitTextView imStatusClose;

  @NonNull
  public final ConstraintLayout layoutPushSetting;

  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final AppCompatImageView pushCloseImg;

  @NonNull
  public final LinearLayout pushView;

  @NonNull
  public final ImageView redPoint0;

  @NonNull
  public final ImageView redPoint1;

  @NonNull
  public final RelativeLayout rlMyConsult;

  @NonNull
  public final RelativeLayout rlMyMsg;

  @NonNull
  public final FitTextView tvMyMsg;

  @NonNull
  public final FitTextView tvMyconsult;

  @NonNull
  public final FitTextView tvSetPush;

  /**
   * Views are assigned in parameter order. Several parameters share a type (FitTextView, View,
   * ImageView, RelativeLayout, LinearLayout), so an argument swap would still compile but wire the
   * wrong view.
   */
  protected FragmentConsultMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout flContainer, FitTextView imStatusClose,
      ConstraintLayout layoutPushSetting, View line0, View line1, LinearLayout llStatus,
      AppCompatImageView pushCloseImg, LinearLayout pushView, ImageView redPoint0,
      ImageView redPoint1, RelativeLayout rlMyConsult, RelativeLayout rlMyMsg, FitTextView tvMyMsg,
      FitTextView tvMyconsult, FitTextView tvSetPush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
    this.imStatusClose = imStatusClose;
    this.layoutPushSetting = layoutPushSetting;
    this.line0 = line0;
    this.line1 = line1;
    this.llStatus = llStatus;
    this.pushCloseImg = pushCloseImg;
    this.pushView = pushView;
    this.redPoint0 = redPoint0;
    this.redPoint1 = redPoint1;
    this.rlMyConsult = rlMyConsult;
    this.rlMyMsg = rlMyMsg;
    this.tvMyMsg = tvMyMsg;
    this.tvMyconsult = tvMyconsult;
    this.tvSetPush = tvSetPush;
  }

  /**
   * Inflates with the default binding component. root supplies layout params, and attachToRoot
   * decides whether the view is added to it.
   */
  @NonNull
  public static FragmentConsultMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form. inflateInternal inflates R.layout.fragment_consult_message and
   * returns its binding.
   */
  @NonNull
  @Deprecated
  public static FragmentConsultMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsultMessageBinding>inflateInternal(inflater, R.layout.fragment_consult_message, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the view is never attached.
   */
  @NonNull
  public static FragmentConsultMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsultMessageBinding>inflateInternal(inflater, R.layout.fragment_consult_message, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentConsultMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsultMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the generic ViewDataBinding result. The layout id selects the binding class to
    // create.
    return (FragmentConsultMessageBinding)bind(component, view, R.layout.fragment_consult_message);
  }
}
