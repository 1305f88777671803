/*
 * Gives typed access to nine views of layout_live_vip_person: an avatar and a microphone icon, a
 * nickname text and its rounded parent, a rounded container named vipIconParent, a rounded border
 * frame, a Lottie voice animation and two ConstraintLayout containers. A caller either inflates
 * the layout through an inflate overload or wraps an existing root with bind. Each path passes
 * R.layout.layout_live_vip_person to ViewDataBinding's inflateInternal or bind, where the concrete
 * subclass is chosen. The final view fields are assigned once, in the constructor.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundFrameLayout;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.live.chat.R;

public abstract class LayoutLiveVipPersonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final LottieAnimationView lottieVoice;

  @NonNull
  public final AppCompatImageView microphoneImg;

  @NonNull
  public final FitTextView nickName;

  @NonNull
  public final RoundLinearLayout nickNameParent;

  @NonNull
  public final RoundFrameLayout outBorder;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final ConstraintLayout userInfoAnim;

  @NonNull
  public final RoundLinearLayout vipIconParent;

  /**
   * Parameters follow alphabetical field order. Three pairs share a type (AppCompatImageView,
   * RoundLinearLayout, ConstraintLayout), so a subclass that swaps two arguments still compiles
   * but wires the wrong views.
   */
  protected LayoutLiveVipPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, LottieAnimationView lottieVoice, AppCompatImageView microphoneImg,
      FitTextView nickName, RoundLinearLayout nickNameParent, RoundFrameLayout outBorder,
      ConstraintLayout userInfo, ConstraintLayout userInfoAnim,
      RoundLinearLayout vipIconParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.lottieVoice = lottieVoice;
    this.microphoneImg = microphoneImg;
    this.nickName = nickName;
    this.nickNameParent = nickNameParent;
    this.outBorder = outBorder;
    this.userInfo = userInfo;
    this.userInfoAnim = userInfoAnim;
    this.vipIconParent = vipIconParent;
  }

  @NonNull
  public static LayoutLiveVipPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutLiveVipPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the view stays detached.
    return inflateInternal(inflater, R.layout.layout_live_vip_person, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveVipPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, via the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutLiveVipPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a root that has no parent.
    return inflateInternal(inflater, R.layout.layout_live_vip_person, null, false, component);
  }

  public static LayoutLiveVipPersonBinding bind(@NonNull View view) {
    // Expects the root view of an inflated layout_live_vip_person tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutLiveVipPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the base bind resolves this layout id to a subclass of this type.
    return (LayoutLiveVipPersonBinding)bind(component, view, R.layout.layout_live_vip_person);
  }
}
