/*
 * Holds the views of the question commit layout: an answer LinearLayout, an other-info
 * FrameLayout, question and sub-description FitTextViews, a type image and a type title. Static
 * helpers inflate or bind R.layout.layout_im_question_commit_view. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated variants that call into
 * ViewDataBinding. A subclass supplies the views through the protected constructor.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutImQuestionCommitViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answerView;

  @NonNull
  public final FrameLayout otherInfoView;

  @NonNull
  public final FitTextView questionText;

  @NonNull
  public final FitTextView subDesc;

  @NonNull
  public final AppCompatImageView typeImg;

  @NonNull
  public final TextView typeTitle;

  /**
   * Parameters are in name order (answerView, otherInfoView, questionText, subDesc, typeImg,
   * typeTitle), and a subclass must cast its slots in that order.
   */
  protected LayoutImQuestionCommitViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout answerView, FrameLayout otherInfoView,
      FitTextView questionText, FitTextView subDesc, AppCompatImageView typeImg,
      TextView typeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerView = answerView;
    this.otherInfoView = otherInfoView;
    this.questionText = questionText;
    this.subDesc = subDesc;
    this.typeImg = typeImg;
    this.typeTitle = typeTitle;
  }

  @NonNull
  public static LayoutImQuestionCommitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImQuestionCommitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutImQuestionCommitViewBinding>inflateInternal(inflater, R.layout.layout_im_question_commit_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImQuestionCommitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImQuestionCommitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller receives a detached view to add where needed.
    return ViewDataBinding.<LayoutImQuestionCommitViewBinding>inflateInternal(inflater, R.layout.layout_im_question_commit_view, null, false, component);
  }

  public static LayoutImQuestionCommitViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImQuestionCommitViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view. The cast assumes it came from layout_im_question_commit_view.
    return (LayoutImQuestionCommitViewBinding)bind(component, view, R.layout.layout_im_question_commit_view);
  }
}
