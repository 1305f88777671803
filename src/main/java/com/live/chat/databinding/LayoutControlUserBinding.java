/*
 * Holds the eleven views of the layout_control_user layout as public final fields. Static
 * factories either inflate that layout or attach to a view that was already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_control_user. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twin. The fields are set once by the
 * protected constructor, which a concrete subclass calls with the views it found in the hierarchy.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundFrameLayout;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.live.chat.R;

public abstract class LayoutControlUserBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned only in the constructor, so a reference never changes
   * for the life of the binding.
   */
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final LinearLayout avatarParent;

  @NonNull
  public final RoundFrameLayout chatPrivateParent;

  @NonNull
  public final AppCompatImageView dismiss;

  @NonNull
  public final RoundFrameLayout inviteMicrophoneParent;

  @NonNull
  public final RoundFrameLayout kickoutParent;

  @NonNull
  public final RoundFrameLayout leaveMicrophoneParent;

  @NonNull
  public final RoundFrameLayout muteMicrophoneParent;

  @NonNull
  public final FitTextView muteText;

  @NonNull
  public final FitTextView nickName;

  @NonNull
  public final RoundLinearLayout reportParent;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the subclass shown passes 0 because this
   * layout observes no fields. The view arguments come in the alphabetical order of the field
   * names, from avatar to reportParent, not in the order the views sit in the layout.
   */
  protected LayoutControlUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, LinearLayout avatarParent, RoundFrameLayout chatPrivateParent,
      AppCompatImageView dismiss, RoundFrameLayout inviteMicrophoneParent,
      RoundFrameLayout kickoutParent, RoundFrameLayout leaveMicrophoneParent,
      RoundFrameLayout muteMicrophoneParent, FitTextView muteText, FitTextView nickName,
      RoundLinearLayout reportParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.avatarParent = avatarParent;
    this.chatPrivateParent = chatPrivateParent;
    this.dismiss = dismiss;
    this.inviteMicrophoneParent = inviteMicrophoneParent;
    this.kickoutParent = kickoutParent;
    this.leaveMicrophoneParent = leaveMicrophoneParent;
    this.muteMicrophoneParent = muteMicrophoneParent;
    this.muteText = muteText;
    this.nickName = nickName;
    this.reportParent = reportParent;
  }

  /**
   * Uses the default binding component. When root is non-null and attachToRoot is false, root only
   * supplies layout params, and the new view is not added to it.
   */
  @NonNull
  public static LayoutControlUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Lets the caller choose the binding component; inflateInternal inflates
   * R.layout.layout_control_user and returns the binding for the new hierarchy.
   */
  @Deprecated
  @NonNull
  public static LayoutControlUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutControlUserBinding>inflateInternal(inflater, R.layout.layout_control_user, root, attachToRoot, component);
  }

  /**
   * Delegates to the component overload, which inflates with a null root and attachToRoot false,
   * so no parent supplies layout params for the layout's root.
   */
  @NonNull
  public static LayoutControlUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutControlUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutControlUserBinding>inflateInternal(inflater, R.layout.layout_control_user, null, false, component);
  }

  /**
   * view is expected to be the root of a hierarchy inflated from layout_control_user, since the
   * component overload casts whatever bind returns to this type.
   */
  @NonNull
  public static LayoutControlUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutControlUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutControlUserBinding)bind(component, view, R.layout.layout_control_user);
  }
}
