/*
 * Typed holder for the single LottieAnimationView of R.layout.layout_sound_anim, with static
 * inflate and bind overloads that reach that layout through ViewDataBinding. Each short overload
 * supplies DataBindingUtil's default component and forwards to its fuller form.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.live.chat.R;

public abstract class LayoutSoundAnimBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieVoice;

  /**
   * lottieVoice is final and assigned only here.
   */
  protected LayoutSoundAnimBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieVoice = lottieVoice;
  }

  @NonNull
  public static LayoutSoundAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Three-argument form most callers use; it fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSoundAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_sound_anim, adding it to root only when attachToRoot is true, and returns
    // its binding.
    return ViewDataBinding.<LayoutSoundAnimBinding>inflateInternal(inflater, R.layout.layout_sound_anim, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSoundAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSoundAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the returned root view is detached.
    return ViewDataBinding.<LayoutSoundAnimBinding>inflateInternal(inflater, R.layout.layout_sound_anim, null, false, component);
  }

  public static LayoutSoundAnimBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSoundAnimBinding bind(@NonNull View view, @Nullable Object component) {
    // view must come from layout_sound_anim; the cast narrows the general binding to this type.
    return (LayoutSoundAnimBinding)bind(component, view, R.layout.layout_sound_anim);
  }
}
