/*
 * Gives typed access to the seven id-bearing views of layout_live_person: an avatar and a
 * microphone icon, a nickname text, a rounded border frame, a Lottie voice animation and two
 * ConstraintLayout containers. Instances come from the inflate overloads, which create the tree,
 * or from bind, which wraps an existing one. Every path passes R.layout.layout_live_person to
 * ViewDataBinding's inflateInternal or bind, and the base class chooses the concrete subclass. The
 * public fields are final and assigned only in the constructor.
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
import com.live.chat.R;

public abstract class LayoutLivePersonBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final LottieAnimationView lottieVoice;

  @NonNull
  public final AppCompatImageView microphoneImg;

  @NonNull
  public final FitTextView nickName;

  @NonNull
  public final RoundFrameLayout outBorder;

  @NonNull
  public final ConstraintLayout userInfo;

  @NonNull
  public final ConstraintLayout userInfoAnim;

  /**
   * Parameters are in alphabetical order of field name. Several share a type (two
   * AppCompatImageView, two ConstraintLayout), so passing views in the wrong order would still
   * compile but wire the wrong views.
   */
  protected LayoutLivePersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, LottieAnimationView lottieVoice, AppCompatImageView microphoneImg,
      FitTextView nickName, RoundFrameLayout outBorder, ConstraintLayout userInfo,
      ConstraintLayout userInfoAnim) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.lottieVoice = lottieVoice;
    this.microphoneImg = microphoneImg;
    this.nickName = nickName;
    this.outBorder = outBorder;
    this.userInfo = userInfo;
    this.userInfoAnim = userInfoAnim;
  }

  @NonNull
  public static LayoutLivePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutLivePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is optional; with attachToRoot false it only provides layout params for the inflated
    // root.
    return inflateInternal(inflater, R.layout.layout_live_person, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLivePersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutLivePersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root is detached.
    return inflateInternal(inflater, R.layout.layout_live_person, null, false, component);
  }

  public static LayoutLivePersonBinding bind(@NonNull View view) {
    // view must be the root of a tree inflated from layout_live_person.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutLivePersonBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the subclass from this layout id, which is what makes the downcast
    // hold.
    return (LayoutLivePersonBinding)bind(component, view, R.layout.layout_live_person);
  }
}
