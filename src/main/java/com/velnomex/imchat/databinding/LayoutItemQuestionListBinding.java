/*
 * Exposes the eight id-bearing views of layout_item_question_list as public final fields and
 * supplies static ways to obtain a binding for that layout. Inflation goes through
 * ViewDataBinding.inflateInternal with this layout id, and wrapping an existing view goes through
 * ViewDataBinding.bind. Overloads lacking a component argument forward
 * DataBindingUtil.getDefaultComponent() to their deprecated siblings. A concrete subclass supplies
 * the views through the protected constructor, and the fields cannot be reassigned after that.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutItemQuestionListBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView checkDetailBtn;

  @NonNull
  public final FitTextView questionTime;

  @NonNull
  public final FitTextView questionTitle;

  @NonNull
  public final FrameLayout recordParent;

  @NonNull
  public final FitTextView replyBtn;

  @NonNull
  public final FitTextView status;

  @NonNull
  public final AppCompatImageView typeImg;

  @NonNull
  public final FitTextView typeName;

  /**
   * Parameters follow the field names alphabetically; the subclass must pass each view in exactly
   * this order, since views of the same type, such as the six FitTextViews, would otherwise be
   * silently swapped.
   */
  protected LayoutItemQuestionListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitTextView checkDetailBtn, FitTextView questionTime,
      FitTextView questionTitle, FrameLayout recordParent, FitTextView replyBtn,
      FitTextView status, AppCompatImageView typeImg, FitTextView typeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkDetailBtn = checkDetailBtn;
    this.questionTime = questionTime;
    this.questionTitle = questionTitle;
    this.recordParent = recordParent;
    this.replyBtn = replyBtn;
    this.status = status;
    this.typeImg = typeImg;
    this.typeName = typeName;
  }

  @NonNull
  public static LayoutItemQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the returned
    // view; with true, the view is added to root during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemQuestionListBinding>inflateInternal(inflater, R.layout.layout_item_question_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so layout params declared on the layout's root are not
    // applied until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemQuestionListBinding>inflateInternal(inflater, R.layout.layout_item_question_list, null, false, component);
  }

  /**
   * Expects the root view of this layout; passing a view from another layout does not yield this
   * binding type.
   */
  public static LayoutItemQuestionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemQuestionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemQuestionListBinding)bind(component, view, R.layout.layout_item_question_list);
  }
}
