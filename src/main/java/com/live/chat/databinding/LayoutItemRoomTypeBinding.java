/*
 * Exposes the two id-bearing views of layout_item_room_type, a RoundFrameLayout and a FitTextView
 * nested inside it, as final fields. Instances come from inflate, which creates the item's views,
 * or from bind, which wraps a tree already inflated, for example in a reused row. Both go through
 * ViewDataBinding, which constructs the subclass that locates the views. The component-free
 * overloads pass DataBindingUtil's default component on to the deprecated overloads.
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
import com.kotlin.ui.widget.roundview.RoundFrameLayout;
import com.live.chat.R;

public abstract class LayoutItemRoomTypeBinding extends ViewDataBinding {
  @NonNull
  public final RoundFrameLayout outerView;

  @NonNull
  public final FitTextView roomTypeText;

  /**
   * Receives outerView and then roomTypeText. They are set once here and never reassigned.
   */
  protected LayoutItemRoomTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundFrameLayout outerView,
      FitTextView roomTypeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outerView = outerView;
    this.roomTypeText = roomTypeText;
  }

  @NonNull
  public static LayoutItemRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For list rows, passing the list as root with attachToRoot false gives the row the list's
    // layout parameters without adding it to the list.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and returns the binding built for this layout id.
    return ViewDataBinding.<LayoutItemRoomTypeBinding>inflateInternal(inflater, R.layout.layout_item_room_type, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemRoomTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemRoomTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the view gets no container layout parameters and stays detached until the caller
    // adds getRoot().
    return ViewDataBinding.<LayoutItemRoomTypeBinding>inflateInternal(inflater, R.layout.layout_item_room_type, null, false, component);
  }

  public static LayoutItemRoomTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemRoomTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree inflated from layout_item_room_type. The cast narrows the general binding to
    // this type.
    return (LayoutItemRoomTypeBinding)bind(component, view, R.layout.layout_item_room_type);
  }
}
