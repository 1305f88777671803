/*
 * Holds the two text views of layout_create_room_title, itemTitleText and numText. It offers the
 * same inflate and bind factories as the other layout bindings, all keyed to
 * R.layout.layout_create_room_title and falling back to the default binding component when none is
 * given.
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
import com.live.chat.R;

public abstract class LayoutCreateRoomTitleBinding extends ViewDataBinding {
  /**
   * Both fields are final and set once by the constructor.
   */
  @NonNull
  public final FitTextView itemTitleText;

  @NonNull
  public final FitTextView numText;

  /**
   * itemTitleText comes before numText, matching the alphabetical order the subclass must use.
   */
  protected LayoutCreateRoomTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitTextView itemTitleText, FitTextView numText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitleText = itemTitleText;
    this.numText = numText;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout params; the view is not added to
   * it.
   */
  @NonNull
  public static LayoutCreateRoomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pass a binding component to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static LayoutCreateRoomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCreateRoomTitleBinding>inflateInternal(inflater, R.layout.layout_create_room_title, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller is responsible for adding the returned root to a
   * container.
   */
  @NonNull
  public static LayoutCreateRoomTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCreateRoomTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCreateRoomTitleBinding>inflateInternal(inflater, R.layout.layout_create_room_title, null, false, component);
  }

  /**
   * The view must have been inflated from layout_create_room_title, since the component overload
   * casts the result of bind.
   */
  @NonNull
  public static LayoutCreateRoomTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCreateRoomTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCreateRoomTitleBinding)bind(component, view, R.layout.layout_create_room_title);
  }
}
