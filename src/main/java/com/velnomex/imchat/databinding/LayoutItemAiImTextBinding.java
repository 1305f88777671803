/*
 * Exposes the views of the layout_item_ai_im_text layout as public final fields and offers static
 * factories that return them. The inflate overloads build a new view tree from the layout
 * resource, and the bind overloads wrap a tree that already exists. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() to its deprecated twin, and
 * those twins call into ViewDataBinding, which creates the concrete subclass. That subclass fills
 * the fields through the protected constructor.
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
import com.velnomex.imchat.widget.IMTextView;
import com.kotlin.ui.widget.im.IMMsgStatusView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;

public abstract class LayoutItemAiImTextBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final IMHeaderView imHeaderView;

  @NonNull
  public final IMMsgStatusView imMsgStatusView;

  @NonNull
  public final IMTextView imTextView;

  @NonNull
  public final RoundLinearLayout timesErrorView;

  @NonNull
  public final FrameLayout topFrameLayout;

  /**
   * Parameters come in alphabetical order of field name, not in layout order. The subclass must
   * pass each cast view into its matching slot, because swapping two views of the same type, such
   * as the two FrameLayouts, would still compile but bind the wrong view.
   */
  protected LayoutItemAiImTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomFrameLayout, LinearLayout contentView, IMHeaderView imHeaderView,
      IMMsgStatusView imMsgStatusView, IMTextView imTextView, RoundLinearLayout timesErrorView,
      FrameLayout topFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrameLayout = bottomFrameLayout;
    this.contentView = contentView;
    this.imHeaderView = imHeaderView;
    this.imMsgStatusView = imMsgStatusView;
    this.imTextView = imTextView;
    this.timesErrorView = timesErrorView;
    this.topFrameLayout = topFrameLayout;
  }

  @NonNull
  public static LayoutItemAiImTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAiImTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot false, root only supplies layout parameters
    // and the new tree is not added to it.
    return ViewDataBinding.<LayoutItemAiImTextBinding>inflateInternal(inflater, R.layout.layout_item_ai_im_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemAiImTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAiImTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree gets no parent layout parameters and stays
    // detached until the caller adds it to a container.
    return ViewDataBinding.<LayoutItemAiImTextBinding>inflateInternal(inflater, R.layout.layout_item_ai_im_text, null, false, component);
  }

  public static LayoutItemAiImTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemAiImTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that was inflated from this same layout resource and casts the result to
    // this layout's binding type.
    return (LayoutItemAiImTextBinding)bind(component, view, R.layout.layout_item_ai_im_text);
  }
}
