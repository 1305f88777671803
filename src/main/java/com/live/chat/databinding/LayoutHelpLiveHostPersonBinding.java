/*
 * Exposes the avatar and nickname views of the help-live host person layout and gives the ways to
 * obtain a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.layout_help_live_host_person, and every bind overload ends in ViewDataBinding.bind with
 * the same id. The library builds the concrete binding, which is returned under this type.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.imageview.CircleImageView;
import com.live.chat.R;

public abstract class LayoutHelpLiveHostPersonBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final FitTextView nickName;

  /**
   * Takes views the subclass has already resolved and stores them in final fields, so they never
   * change for this binding's lifetime.
   */
  protected LayoutHelpLiveHostPersonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView avatar, FitTextView nickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickName = nickName;
  }

  @NonNull
  public static LayoutHelpLiveHostPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHelpLiveHostPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutHelpLiveHostPersonBinding>inflateInternal(inflater, R.layout.layout_help_live_host_person, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHelpLiveHostPersonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHelpLiveHostPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<LayoutHelpLiveHostPersonBinding>inflateInternal(inflater, R.layout.layout_help_live_host_person, null, false, component);
  }

  public static LayoutHelpLiveHostPersonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHelpLiveHostPersonBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout; the cast relies on the library returning the
    // binding registered for this layout id.
    return (LayoutHelpLiveHostPersonBinding)bind(component, view, R.layout.layout_help_live_host_person);
  }
}
