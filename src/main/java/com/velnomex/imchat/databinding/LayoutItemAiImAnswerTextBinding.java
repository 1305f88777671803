/*
 * Gives typed access to the answer text layout's content LinearLayout, header view, text view and
 * top FrameLayout. Instances come from inflation or from binding an existing view. Every path ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_item_ai_im_answer_text. The overloads without a component argument only add
 * DataBindingUtil's default component.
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

public abstract class LayoutItemAiImAnswerTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final IMHeaderView imHeaderView;

  @NonNull
  public final IMTextView imTextView;

  @NonNull
  public final FrameLayout topFrameLayout;

  /**
   * The fields are final and annotated non-null, so the caller must pass every view already
   * resolved; nothing here checks for null.
   */
  protected LayoutItemAiImAnswerTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentView,
      IMHeaderView imHeaderView,
      IMTextView imTextView,
      FrameLayout topFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.imHeaderView = imHeaderView;
    this.imTextView = imTextView;
    this.topFrameLayout = topFrameLayout;
  }

  @NonNull
  public static LayoutItemAiImAnswerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil currently holds, which may be null when
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAiImAnswerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemAiImAnswerTextBinding>inflateInternal(inflater, R.layout.layout_item_ai_im_answer_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemAiImAnswerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAiImAnswerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container and must be
    // attached by the caller.
    return ViewDataBinding.<LayoutItemAiImAnswerTextBinding>inflateInternal(inflater, R.layout.layout_item_ai_im_answer_text, null, false, component);
  }

  public static LayoutItemAiImAnswerTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemAiImAnswerTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here decides which binding class ViewDataBinding.bind creates for the
    // view.
    return (LayoutItemAiImAnswerTextBinding)bind(component, view, R.layout.layout_item_ai_im_answer_text);
  }
}
