/*
 * Gives typed access to the fragment_chat_room_child layout, whose one exposed view is its
 * RecyclerView. Callers either inflate a new view tree through an inflate overload or wrap a view
 * tree that already exists through bind, and both paths end in the ViewDataBinding base class,
 * which builds the concrete subclass. Each overload without a component argument fetches the
 * default DataBindingComponent and forwards to the deprecated overload that takes one.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.chat.R;

public abstract class FragmentChatRoomChildBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Keeps the RecyclerView exactly as passed; the subclass decides which mapped view fills it.
   */
  protected FragmentChatRoomChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentChatRoomChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatRoomChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects this layout's binding; with attachToRoot false, root only supplies
    // layout parameters and the new tree stays detached.
    return ViewDataBinding.<FragmentChatRoomChildBinding>inflateInternal(inflater, R.layout.fragment_chat_room_child, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatRoomChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChatRoomChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentChatRoomChildBinding>inflateInternal(inflater, R.layout.fragment_chat_room_child, null, false, component);
  }

  public static FragmentChatRoomChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatRoomChildBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_chat_room_child tree for the lookup by
    // layout id to yield this type.
    return (FragmentChatRoomChildBinding)bind(component, view, R.layout.fragment_chat_room_child);
  }
}
