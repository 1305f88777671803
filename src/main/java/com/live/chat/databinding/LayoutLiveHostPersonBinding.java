/*
 * Typed handle to the host-person layout: a round avatar image, an animation view and a microphone
 * image. LayoutLiveHostPersonBindingImpl finds the three views and passes them to the protected
 * constructor in declaration order. inflate builds the tree from layout_live_host_person, and bind
 * wraps an existing one; overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.kotlin.ui.widget.imageview.CircleImageView;
import com.live.chat.R;

public abstract class LayoutLiveHostPersonBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final LottieAnimationView lottieVoice;

  @NonNull
  public final AppCompatImageView microphoneImg;

  /**
   * Order must match the subclass's slots 1 to 3: avatar, lottieVoice, microphoneImg.
   */
  protected LayoutLiveHostPersonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar,
      LottieAnimationView lottieVoice,
      AppCompatImageView microphoneImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.lottieVoice = lottieVoice;
    this.microphoneImg = microphoneImg;
  }

  @NonNull
  public static LayoutLiveHostPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveHostPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutLiveHostPersonBinding>inflateInternal(inflater, R.layout.layout_live_host_person, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveHostPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveHostPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view unattached, with no parent layout parameters.
    return ViewDataBinding.<LayoutLiveHostPersonBinding>inflateInternal(inflater, R.layout.layout_live_host_person, null, false, component);
  }

  public static LayoutLiveHostPersonBinding bind(@NonNull View view) {
    // Default-component form of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveHostPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_live_host_person for the cast to succeed.
    return (LayoutLiveHostPersonBinding)bind(component, view, R.layout.layout_live_host_person);
  }
}
