/*
 * Holds the seven views of layout_create_room_confirm_dialog, from the title text and the checkbox
 * row to the cancel and buy buttons. Static factories either inflate that layout or attach to an
 * existing root view. Every path ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_create_room_confirm_dialog. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class LayoutCreateRoomConfirmDialogBinding extends ViewDataBinding {
  /**
   * The view fields are final and set only by the constructor, so each keeps one reference for the
   * binding's lifetime.
   */
  @NonNull
  public final LinearLayout bottomCheckll;

  @NonNull
  public final FitTextView buyBtn;

  @NonNull
  public final FitTextView cancel;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final FitTextView desc;

  @NonNull
  public final FitTextView ruleDesc;

  @NonNull
  public final FitTextView title;

  /**
   * The views arrive in alphabetical field order, bottomCheckll first and title last, and a
   * subclass must pass them in exactly that order.
   */
  protected LayoutCreateRoomConfirmDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout bottomCheckll, FitTextView buyBtn, FitTextView cancel,
      AppCompatCheckBox checkbox, FitTextView desc, FitTextView ruleDesc, FitTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomCheckll = bottomCheckll;
    this.buyBtn = buyBtn;
    this.cancel = cancel;
    this.checkbox = checkbox;
    this.desc = desc;
    this.ruleDesc = ruleDesc;
    this.title = title;
  }

  /**
   * Inflates with the default component. With attachToRoot false, a non-null root only provides
   * layout params for the new view.
   */
  @NonNull
  public static LayoutCreateRoomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variant that takes an explicit binding component and inflates
   * R.layout.layout_create_room_confirm_dialog through inflateInternal.
   */
  @Deprecated
  @NonNull
  public static LayoutCreateRoomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCreateRoomConfirmDialogBinding>inflateInternal(inflater, R.layout.layout_create_room_confirm_dialog, root, attachToRoot, component);
  }

  /**
   * Ends in an inflate with no parent and attachToRoot false, so the caller attaches the returned
   * root itself.
   */
  @NonNull
  public static LayoutCreateRoomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCreateRoomConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCreateRoomConfirmDialogBinding>inflateInternal(inflater, R.layout.layout_create_room_confirm_dialog, null, false, component);
  }

  /**
   * The view should be the root of this dialog layout, because the component overload casts the
   * result of bind to this class.
   */
  @NonNull
  public static LayoutCreateRoomConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCreateRoomConfirmDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutCreateRoomConfirmDialogBinding)bind(component, view, R.layout.layout_create_room_confirm_dialog);
  }
}
