/*
 * Gives typed access to the item_chat_subscribes layout, whose one exposed view is a RecyclerView.
 * A caller inflates a new tree with inflate or attaches to an existing tree with bind, and the
 * ViewDataBinding base class builds the concrete subclass in both cases. Each overload without a
 * component argument fetches the default DataBindingComponent and delegates to the deprecated
 * overload that accepts one.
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

public abstract class ItemChatSubscribesBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the passed RecyclerView unchanged; the subclass chooses the array slot it comes from.
   */
  protected ItemChatSubscribesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ItemChatSubscribesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatSubscribesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the new tree stays
    // detached.
    return ViewDataBinding.<ItemChatSubscribesBinding>inflateInternal(inflater, R.layout.item_chat_subscribes, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatSubscribesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatSubscribesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false give a detached tree that has no parent layout parameters.
    return ViewDataBinding.<ItemChatSubscribesBinding>inflateInternal(inflater, R.layout.item_chat_subscribes, null, false, component);
  }

  public static ItemChatSubscribesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatSubscribesBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated item_chat_subscribes tree, since the
    // lookup goes by this layout id.
    return (ItemChatSubscribesBinding)bind(component, view, R.layout.item_chat_subscribes);
  }
}
