/*
 * Holds typed references to the seventeen views of the activity_consult_call layout. It creates
 * the binding either by inflating that layout or by attaching to a tree that already contains it.
 * Overloads without a component look up DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass R.layout.activity_consult_call to ViewDataBinding.
 * ActivityConsultCallBindingImpl locates the views and hands them to the constructor, which keeps
 * them in final fields.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public abstract class ActivityConsultCallBinding extends ViewDataBinding {
  /**
   * The layout's root view, which the subclass fills from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout ccLayout;

  @NonNull
  public final AppCompatImageView ivMicrophone;

  @NonNull
  public final AppCompatImageView ivMini;

  @NonNull
  public final AppCompatImageView ivPhoto;

  /**
   * Declared as a plain ImageView, unlike the three AppCompatImageView fields, so only ImageView
   * methods are available on it without a cast.
   */
  @NonNull
  public final ImageView ivSpeaker;

  @NonNull
  public final LinearLayout layoutAnswer;

  @NonNull
  public final LinearLayoutCompat layoutButtonCalling;

  @NonNull
  public final LinearLayoutCompat layoutButtonWaiting;

  @NonNull
  public final LinearLayout layoutCancelOrClose;

  @NonNull
  public final LinearLayout layoutHangup;

  @NonNull
  public final LinearLayout layoutMicrophone;

  @NonNull
  public final ConstraintLayout layoutNav;

  @NonNull
  public final LinearLayout layoutSpeaker;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvCallTip;

  @NonNull
  public final TextView tvMicrophone;

  @NonNull
  public final TextView tvSpeaker;

  /**
   * _localFieldCount is handed to ViewDataBinding, and the subclass passes 0, so nothing is
   * observed. Parameters follow field-name order rather than the order of views in the layout, and
   * each is stored under its own name.
   */
  protected ActivityConsultCallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ccLayout, AppCompatImageView ivMicrophone,
      AppCompatImageView ivMini, AppCompatImageView ivPhoto, ImageView ivSpeaker,
      LinearLayout layoutAnswer, LinearLayoutCompat layoutButtonCalling,
      LinearLayoutCompat layoutButtonWaiting, LinearLayout layoutCancelOrClose,
      LinearLayout layoutHangup, LinearLayout layoutMicrophone, ConstraintLayout layoutNav,
      LinearLayout layoutSpeaker, TextView tvCall, TextView tvCallTip, TextView tvMicrophone,
      TextView tvSpeaker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccLayout = ccLayout;
    this.ivMicrophone = ivMicrophone;
    this.ivMini = ivMini;
    this.ivPhoto = ivPhoto;
    this.ivSpeaker = ivSpeaker;
    this.layoutAnswer = layoutAnswer;
    this.layoutButtonCalling = layoutButtonCalling;
    this.layoutButtonWaiting = layoutButtonWaiting;
    this.layoutCancelOrClose = layoutCancelOrClose;
    this.layoutHangup = layoutHangup;
    this.layoutMicrophone = layoutMicrophone;
    this.layoutNav = layoutNav;
    this.layoutSpeaker = layoutSpeaker;
    this.tvCall = tvCall;
    this.tvCallTip = tvCallTip;
    this.tvMicrophone = tvMicrophone;
    this.tvSpeaker = tvSpeaker;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root, and root also supplies layout
   * parameters, as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityConsultCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is what makes inflateInternal return this binding type.
    return ViewDataBinding.<ActivityConsultCallBinding>inflateInternal(inflater, R.layout.activity_consult_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsultCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, through the deprecated two-argument
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConsultCallBinding>inflateInternal(inflater, R.layout.activity_consult_call, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_consult_call. No new views are created.
   */
  public static ActivityConsultCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsultCallBinding bind(@NonNull View view, @Nullable Object component) {
    // A cast is needed because the inherited bind returns ViewDataBinding.
    return (ActivityConsultCallBinding)bind(component, view, R.layout.activity_consult_call);
  }
}
