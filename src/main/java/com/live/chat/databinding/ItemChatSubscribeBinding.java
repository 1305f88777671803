/*
 * Gives typed access to three id-mapped views of the item_chat_subscribe layout through public
 * final fields that are set once. Callers either inflate a new tree or bind a view tree that
 * already exists, and both paths end in the ViewDataBinding base class, which creates the concrete
 * subclass. The overloads without a component argument use the default DataBindingComponent and
 * forward to the deprecated overloads that take one.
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
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.imageview.CircleImageView;
import com.live.chat.R;

public abstract class ItemChatSubscribeBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civ;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final FitTextView tvName;

  /**
   * Views are stored in parameter order, which the subclass fills from array slots 1, 2 and 3;
   * changing this order misaligns those casts.
   */
  protected ItemChatSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civ,
      LottieAnimationView lottie,
      FitTextView tvName) {
    // The base constructor runs first with the component, root and local field count, and the view
    // fields are assigned after it.
    super(_bindingComponent, _root, _localFieldCount);
    this.civ = civ;
    this.lottie = lottie;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemChatSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks this binding type; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemChatSubscribeBinding>inflateInternal(inflater, R.layout.item_chat_subscribe, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root returns an unattached tree that has no parent layout parameters.
    return ViewDataBinding.<ItemChatSubscribeBinding>inflateInternal(inflater, R.layout.item_chat_subscribe, null, false, component);
  }

  public static ItemChatSubscribeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatSubscribeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated item_chat_subscribe tree, since the
    // lookup goes by this layout id.
    return (ItemChatSubscribeBinding)bind(component, view, R.layout.item_chat_subscribe);
  }
}
