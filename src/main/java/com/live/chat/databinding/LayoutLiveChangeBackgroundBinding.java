/*
 * Typed handle to the change-background layout: three FitTextView buttons and a LinearLayout with
 * the id rootView. LayoutLiveChangeBackgroundBindingImpl finds these views and passes them to the
 * protected constructor in declaration order. inflate builds the tree from
 * layout_live_change_background, and bind wraps an existing one; overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class LayoutLiveChangeBackgroundBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView cancelBtn;

  @NonNull
  public final FitTextView editBgImgBtn;

  @NonNull
  public final FitTextView editBgTextBtn;

  /**
   * The LinearLayout with id rootView, not the view returned by getRoot(), which
   * LayoutLiveChangeBackgroundBindingImpl casts to FrameLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The three FitTextView parameters share a type, so their order must match the subclass's slots
   * 1 to 3 or the wrong buttons get wired.
   */
  protected LayoutLiveChangeBackgroundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView cancelBtn,
      FitTextView editBgImgBtn,
      FitTextView editBgTextBtn,
      LinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.editBgImgBtn = editBgImgBtn;
    this.editBgTextBtn = editBgTextBtn;
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutLiveChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<LayoutLiveChangeBackgroundBinding>inflateInternal(inflater, R.layout.layout_live_change_background, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveChangeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the tree unattached, with no parent layout parameters.
    return ViewDataBinding.<LayoutLiveChangeBackgroundBinding>inflateInternal(inflater, R.layout.layout_live_change_background, null, false, component);
  }

  public static LayoutLiveChangeBackgroundBinding bind(@NonNull View view) {
    // Default-component form of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveChangeBackgroundBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_live_change_background for the cast to succeed.
    return (LayoutLiveChangeBackgroundBinding)bind(component, view, R.layout.layout_live_change_background);
  }
}
