/*
 * Gives typed access to the three id-bearing views of layout_item_system_notice: a rounded notice
 * text between a top and a bottom frame. Static inflate overloads build the views from the layout
 * id through ViewDataBinding.inflateInternal, and bind wraps a view already inflated. Overloads
 * that omit the component pass DataBindingUtil.getDefaultComponent(). A subclass fills the final
 * fields once through the protected constructor.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.kotlin.ui.widget.roundview.RoundTextView;

public abstract class LayoutItemSystemNoticeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final RoundTextView noticeText;

  @NonNull
  public final FrameLayout topFrameLayout;

  /**
   * Views must arrive in this order; the two FrameLayouts share a type, so swapping them would
   * compile but mix up top and bottom.
   */
  protected LayoutItemSystemNoticeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomFrameLayout, RoundTextView noticeText,
      FrameLayout topFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrameLayout = bottomFrameLayout;
    this.noticeText = noticeText;
    this.topFrameLayout = topFrameLayout;
  }

  @NonNull
  public static LayoutItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach flag unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemSystemNoticeBinding>inflateInternal(inflater, R.layout.layout_item_system_notice, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemSystemNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false mean the caller is responsible for adding the returned
    // root to a container.
    return ViewDataBinding.<LayoutItemSystemNoticeBinding>inflateInternal(inflater, R.layout.layout_item_system_notice, null, false, component);
  }

  public static LayoutItemSystemNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base result to this type, so the view must come from layout_item_system_notice.
   */
  @Deprecated
  public static LayoutItemSystemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemSystemNoticeBinding)bind(component, view, R.layout.layout_item_system_notice);
  }
}
