/*
 * Gives typed access to the pull down layout's single TextView. Instances come from inflating
 * layout_item_ai_im_pull_down or from binding a view already inflated from it. Overloads without a
 * component argument add DataBindingUtil's default component and forward to the deprecated
 * overloads, which call ViewDataBinding directly.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public abstract class LayoutItemAiImPullDownBinding extends ViewDataBinding {
  @NonNull
  public final TextView pullText;

  /**
   * pullText is stored once and never reassigned, so later changes go through the TextView itself.
   */
  protected LayoutItemAiImPullDownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView pullText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pullText = pullText;
  }

  @NonNull
  public static LayoutItemAiImPullDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component for a parented inflation; attachToRoot decides whether the view
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAiImPullDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemAiImPullDownBinding>inflateInternal(inflater, R.layout.layout_item_ai_im_pull_down, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemAiImPullDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAiImPullDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is built without a parent.
    return ViewDataBinding.<LayoutItemAiImPullDownBinding>inflateInternal(inflater, R.layout.layout_item_ai_im_pull_down, null, false, component);
  }

  public static LayoutItemAiImPullDownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemAiImPullDownBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when ViewDataBinding.bind resolves this layout id to this binding type.
    return (LayoutItemAiImPullDownBinding)bind(component, view, R.layout.layout_item_ai_im_pull_down);
  }
}
