/*
 * Gives typed access to the seven id-mapped views of the item_chat_room_break layout through
 * public final fields set once in the constructor. Callers obtain an instance by inflating the
 * layout or by binding a view tree that already exists, and both routes finish in the
 * ViewDataBinding base class, which creates the concrete subclass. The overloads that omit the
 * component argument fetch the default DataBindingComponent and forward to the deprecated variants
 * that take one.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.imageview.CircleImageView;
import com.kotlin.ui.widget.roundview.RoundTextView;
import com.live.chat.R;

public abstract class ItemChatRoomBreakBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final RoundTextView tvChat;

  @NonNull
  public final FitTextView tvContent;

  @NonNull
  public final FitTextView tvMain;

  @NonNull
  public final FitTextView tvName;

  /**
   * Each view is stored as passed, in parameter order; the subclass decides which array slot fills
   * each parameter, so reordering these parameters breaks its casts.
   */
  protected ItemChatRoomBreakBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fl,
      ImageView ivBg,
      CircleImageView ivIcon,
      RoundTextView tvChat,
      FitTextView tvContent,
      FitTextView tvMain,
      FitTextView tvName) {
    // The base constructor runs first and receives the component, root and local field count
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.tvChat = tvChat;
    this.tvContent = tvContent;
    this.tvMain = tvMain;
    this.tvName = tvName;
  }

  @NonNull
  public static ItemChatRoomBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatRoomBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses this binding type; when attachToRoot is false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemChatRoomBreakBinding>inflateInternal(inflater, R.layout.item_chat_room_break, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatRoomBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatRoomBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree comes back unattached and has no parent
    // layout parameters.
    return ViewDataBinding.<ItemChatRoomBreakBinding>inflateInternal(inflater, R.layout.item_chat_room_break, null, false, component);
  }

  public static ItemChatRoomBreakBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatRoomBreakBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated item_chat_room_break tree, since the
    // lookup goes by this layout id.
    return (ItemChatRoomBreakBinding)bind(component, view, R.layout.item_chat_room_break);
  }
}
