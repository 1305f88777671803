/*
 * Gives typed access to the seven views of the layout_item_im_text layout: two FrameLayouts, a
 * LinearLayout and four custom widgets, among them an IMTextView and an IMRefTextView. inflate
 * builds a new tree and bind wraps an existing one. Overloads without a component use
 * DataBindingUtil's default component. The concrete subclass resolves and casts the views before
 * handing them to the constructor here.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.IMHeaderView;
import com.velnomex.imchat.widget.IMRefTextView;
import com.velnomex.imchat.widget.IMTextView;
import com.kotlin.ui.widget.im.IMMsgStatusView;

@SuppressWarnings("unchecked")
public abstract class LayoutItemImTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final IMHeaderView imHeaderView;

  @NonNull
  public final IMMsgStatusView imMsgStatusView;

  @NonNull
  public final IMRefTextView imRefTextView;

  @NonNull
  public final IMTextView imTextView;

  @NonNull
  public final FrameLayout topFrameLayout;

  /**
   * Fields are set once here and stay final. _localFieldCount reaches the base class as 0 because
   * the layout observes no fields.
   */
  protected LayoutItemImTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomFrameLayout, LinearLayout contentView, IMHeaderView imHeaderView,
      IMMsgStatusView imMsgStatusView, IMRefTextView imRefTextView, IMTextView imTextView,
      FrameLayout topFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrameLayout = bottomFrameLayout;
    this.contentView = contentView;
    this.imHeaderView = imHeaderView;
    this.imMsgStatusView = imMsgStatusView;
    this.imRefTextView = imRefTextView;
    this.imTextView = imTextView;
    this.topFrameLayout = topFrameLayout;
  }

  @NonNull
  public static LayoutItemImTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemImTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_item_im_text and returns the binding typed as this class.
    return ViewDataBinding.<LayoutItemImTextBinding>inflateInternal(inflater, R.layout.layout_item_im_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemImTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemImTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view is created detached.
    return ViewDataBinding.<LayoutItemImTextBinding>inflateInternal(inflater, R.layout.layout_item_im_text, null, false, component);
  }

  public static LayoutItemImTextBinding bind(@NonNull View view) {
    // Uses the default component; the overload below is deprecated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemImTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout_item_im_text.
    return (LayoutItemImTextBinding)bind(component, view, R.layout.layout_item_im_text);
  }
}
