/*
 * Gives typed access to the thirteen id-mapped views of the item_chat_room_living layout through
 * public final fields that are assigned once. A caller inflates a new tree with inflate or
 * attaches to an existing tree with bind, and both routes pass through the ViewDataBinding base
 * class, which builds the concrete subclass. Each overload that omits the component argument looks
 * up the default DataBindingComponent and delegates to the deprecated overload that accepts one.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class ItemChatRoomLivingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  /**
   * The Group is a constraintlayout helper view that applies visibility and elevation to the views
   * it references, and it is kept here like any other view.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTag;

  /**
   * The animation view is exposed as it is; nothing in this class starts or stops its animation.
   */
  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final FitTextView tvBuy;

  @NonNull
  public final FitTextView tvLunar;

  @NonNull
  public final FitTextView tvMain;

  @NonNull
  public final FitTextView tvName;

  @NonNull
  public final FitTextView tvOnline;

  @NonNull
  public final FitTextView tvSkill;

  @NonNull
  public final FitTextView tvTitle;

  @NonNull
  public final FitTextView tvType;

  /**
   * The parameter order is the order in which the subclass passes its array slots 1 to 13, so
   * inserting or swapping a parameter misaligns every cast after it.
   */
  protected ItemChatRoomLivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl,
      Group group,
      ImageView ivBg,
      ImageView ivTag,
      LottieAnimationView lottie,
      FitTextView tvBuy,
      FitTextView tvLunar,
      FitTextView tvMain,
      FitTextView tvName,
      FitTextView tvOnline,
      FitTextView tvSkill,
      FitTextView tvTitle,
      FitTextView tvType) {
    // The base constructor has to run before any field assignment, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.group = group;
    this.ivBg = ivBg;
    this.ivTag = ivTag;
    this.lottie = lottie;
    this.tvBuy = tvBuy;
    this.tvLunar = tvLunar;
    this.tvMain = tvMain;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvSkill = tvSkill;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @NonNull
  public static ItemChatRoomLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatRoomLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects this binding type, and root only supplies layout parameters while
    // attachToRoot is false.
    return ViewDataBinding.<ItemChatRoomLivingBinding>inflateInternal(inflater, R.layout.item_chat_room_living, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatRoomLivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatRoomLivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false returns a detached tree that has no parent layout parameters.
    return ViewDataBinding.<ItemChatRoomLivingBinding>inflateInternal(inflater, R.layout.item_chat_room_living, null, false, component);
  }

  public static ItemChatRoomLivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatRoomLivingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated item_chat_room_living tree, since the
    // lookup goes by this layout id.
    return (ItemChatRoomLivingBinding)bind(component, view, R.layout.item_chat_room_living);
  }
}
