/*
 * Gives typed access to the seventeen views of R.layout.layout_chat_top_for_doctor, such as image
 * views, FitTextView labels, a KYFontNumberView and two RoundLinearLayout containers. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with that layout id;
 * the overloads without a component fill in DataBindingUtil.getDefaultComponent() and delegate to
 * the deprecated ones that take it. Because the class is abstract, instances come from a subclass
 * that resolves the views and passes them to the protected constructor, after which they are read
 * through the public final fields.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.common.number.KYFontNumberView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.common.widgets.ConsultUserAvatarView;

/**
 * Typed handles to the views of R.layout.layout_chat_top_for_doctor. It declares no bindable variables, so it only
 * exposes views and never changes them itself.
 */
public abstract class LayoutChatTopForDoctorBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivDownTimeIcon;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ConsultUserAvatarView ivPhoto;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final ConstraintLayout layoutDownTime;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final FitTextView serviceMeTimes;

  @NonNull
  public final RoundLinearLayout statusView;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final FitTextView topTitleMarkText;

  @NonNull
  public final FitTextView topTitleText;

  @NonNull
  public final FitTextView tvCountTip;

  @NonNull
  public final KYFontNumberView tvDownTime;

  @NonNull
  public final FitTextView tvStatus;

  @NonNull
  public final FitTextView unReadNum;

  @NonNull
  public final RoundLinearLayout unReadRoot;

  /**
   * Views arrive in field-name order and are stored once in final fields.
   */
  protected LayoutChatTopForDoctorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivBack, AppCompatImageView ivDownTimeIcon, AppCompatImageView ivMore, ConsultUserAvatarView ivPhoto, LinearLayout layoutCard, ConstraintLayout layoutDownTime, ConstraintLayout layoutName, FitTextView serviceMeTimes, RoundLinearLayout statusView, RelativeLayout titleBar, FitTextView topTitleMarkText, FitTextView topTitleText, FitTextView tvCountTip, KYFontNumberView tvDownTime, FitTextView tvStatus, FitTextView unReadNum, RoundLinearLayout unReadRoot) {
    // The base class sizes its tracking of observed fields from _localFieldCount before any view
    // reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivDownTimeIcon = ivDownTimeIcon;
    this.ivMore = ivMore;
    this.ivPhoto = ivPhoto;
    this.layoutCard = layoutCard;
    this.layoutDownTime = layoutDownTime;
    this.layoutName = layoutName;
    this.serviceMeTimes = serviceMeTimes;
    this.statusView = statusView;
    this.titleBar = titleBar;
    this.topTitleMarkText = topTitleMarkText;
    this.topTitleText = topTitleText;
    this.tvCountTip = tvCountTip;
    this.tvDownTime = tvDownTime;
    this.tvStatus = tvStatus;
    this.unReadNum = unReadNum;
    this.unReadRoot = unReadRoot;
  }

  @NonNull
  public static LayoutChatTopForDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent() returns null unless a default component was set, and null is accepted
    // as the component here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatTopForDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; attachToRoot decides whether the inflated layout is added to it or only
    // takes its layout params.
    return ViewDataBinding.<LayoutChatTopForDoctorBinding>inflateInternal(inflater, R.layout.layout_chat_top_for_doctor, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatTopForDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatTopForDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the result is detached and gets no parent layout params until
    // the caller adds it to a container.
    return ViewDataBinding.<LayoutChatTopForDoctorBinding>inflateInternal(inflater, R.layout.layout_chat_top_for_doctor, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_chat_top_for_doctor layout.
   */
  public static LayoutChatTopForDoctorBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChatTopForDoctorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being made with this class's own layout id.
    return (LayoutChatTopForDoctorBinding)bind(component, view, R.layout.layout_chat_top_for_doctor);
  }
}
