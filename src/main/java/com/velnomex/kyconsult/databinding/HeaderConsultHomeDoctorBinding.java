/*
 * Binds the views of the header_consult_home_doctor layout: it keeps a final, typed reference to
 * each view with an id and offers static factories to inflate the layout or wrap a root that
 * already exists. The factories pass R.layout.header_consult_home_doctor to ViewDataBinding's
 * inflateInternal or bind, which return a concrete subclass that supplies the views to the
 * protected constructor. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.widget.MediumBoldTextView;
import com.velnomex.kyconsult.R;

/**
 * Abstract; a subclass does the view lookup and the rebinding bookkeeping and then calls the
 * constructor below.
 */
public abstract class HeaderConsultHomeDoctorBinding extends ViewDataBinding {
  /**
   * Every view field is final and set only in the constructor, so references taken from it stay
   * fixed for the binding's lifetime.
   */
  @NonNull
  public final ConstraintLayout cLayout;

  /**
   * Typed as plain View, so only the View API is available on it without a cast.
   */
  @NonNull
  public final View guideDoctor2;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivRefresh;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  @NonNull
  public final ConstraintLayout layoutData;

  @NonNull
  public final LinearLayoutCompat layoutDiscount;

  @NonNull
  public final LinearLayoutCompat layoutStatusRefresh;

  @NonNull
  public final ConstraintLayout layoutUser;

  @NonNull
  public final MediumBoldTextView tvNickName;

  @NonNull
  public final MediumBoldTextView tvStatus;

  /**
   * The view arguments follow the alphabetical field order, cLayout first and tvStatus last. A
   * subclass must pass its views in exactly this order; swapping two ConstraintLayouts such as
   * layout1 and layout3 would still compile but bind the wrong sections.
   */
  protected HeaderConsultHomeDoctorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout cLayout, View guideDoctor2, ImageView imageView5,
      ImageView imageView6, ImageView imageView7, AppCompatImageView ivPhoto,
      AppCompatImageView ivRefresh, AppCompatImageView ivVip, ConstraintLayout layout1,
      ConstraintLayout layout2, ConstraintLayout layout3, ConstraintLayout layoutData,
      LinearLayoutCompat layoutDiscount, LinearLayoutCompat layoutStatusRefresh,
      ConstraintLayout layoutUser, MediumBoldTextView tvNickName, MediumBoldTextView tvStatus) {
    // _localFieldCount tells the base class how many observable fields to track for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.cLayout = cLayout;
    this.guideDoctor2 = guideDoctor2;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.ivPhoto = ivPhoto;
    this.ivRefresh = ivRefresh;
    this.ivVip = ivVip;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layoutData = layoutData;
    this.layoutDiscount = layoutDiscount;
    this.layoutStatusRefresh = layoutStatusRefresh;
    this.layoutUser = layoutUser;
    this.tvNickName = tvNickName;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static HeaderConsultHomeDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderConsultHomeDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the header is added under root. With false, root only supplies
    // layout params, which suits a header the caller attaches itself, for example to a list.
    return ViewDataBinding.<HeaderConsultHomeDoctorBinding>inflateInternal(inflater, R.layout.header_consult_home_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderConsultHomeDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the header's top-level layout_ attributes are not resolved until it
    // is placed in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderConsultHomeDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderConsultHomeDoctorBinding>inflateInternal(inflater, R.layout.header_consult_home_doctor, null, false, component);
  }

  /**
   * Wraps a header view that is already inflated; the view must be the root of
   * header_consult_home_doctor.
   */
  public static HeaderConsultHomeDoctorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderConsultHomeDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding chosen by layout id; the cast restores this type for
    // the caller.
    return (HeaderConsultHomeDoctorBinding)bind(component, view, R.layout.header_consult_home_doctor);
  }
}
