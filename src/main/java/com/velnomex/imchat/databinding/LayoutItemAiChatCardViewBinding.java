/*
 * Gives typed access to six views of the chat card view layout, either by inflating that layout or
 * by binding a view already inflated from it. The non-deprecated factories fill in
 * DataBindingUtil's default component and forward to the deprecated ones. Those hand the layout id
 * to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The protected constructor assigns
 * every field once, so a subclass must look the views up before calling it.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.roundview.RoundTextView;
import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.IMHeaderView;
import com.velnomex.imchat.widget.IMTextView;

public abstract class LayoutItemAiChatCardViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnGroupView;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final IMHeaderView imHeaderView;

  @NonNull
  public final IMTextView imTextView;

  @NonNull
  public final RoundTextView restartQuestion;

  @NonNull
  public final RoundTextView toAICardPage;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the implementation in this package passes
   * 0.
   */
  protected LayoutItemAiChatCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnGroupView,
      LinearLayout contentView,
      IMHeaderView imHeaderView,
      IMTextView imTextView,
      RoundTextView restartQuestion,
      RoundTextView toAICardPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGroupView = btnGroupView;
    this.contentView = contentView;
    this.imHeaderView = imHeaderView;
    this.imTextView = imTextView;
    this.restartQuestion = restartQuestion;
    this.toAICardPage = toAICardPage;
  }

  @NonNull
  public static LayoutItemAiChatCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root still supplies layout params, but the view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAiChatCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemAiChatCardViewBinding>inflateInternal(inflater, R.layout.layout_item_ai_chat_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemAiChatCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAiChatCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached and without parent layout params.
    return ViewDataBinding.<LayoutItemAiChatCardViewBinding>inflateInternal(inflater, R.layout.layout_item_ai_chat_card_view, null, false, component);
  }

  public static LayoutItemAiChatCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemAiChatCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class from the layout id given here, so the cast
    // holds when the view was inflated from layout_item_ai_chat_card_view.
    return (LayoutItemAiChatCardViewBinding)bind(component, view, R.layout.layout_item_ai_chat_card_view);
  }
}
