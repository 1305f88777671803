/*
 * Exposes the eight views of the live question board item: the asker's avatar and nickname, the
 * question title and time, and four action views. Every inflate overload resolves to
 * inflateInternal with R.layout.layout_item_live_question_board, and every bind overload to
 * ViewDataBinding.bind with that id. Either way, the library's concrete binding is returned under
 * this type. Overloads without a component argument take DataBindingUtil.getDefaultComponent().
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundTextView;
import com.live.chat.R;

public abstract class LayoutItemLiveQuestionBoardBinding extends ViewDataBinding {
  /**
   * All three answer-state views share one FitTextView type, so code that shows or hides them must
   * tell them apart by field, not by type.
   */
  @NonNull
  public final FitTextView answerQuestionBtn;

  @NonNull
  public final FitTextView answeredBtn;

  @NonNull
  public final FitTextView overAnswerBtn;

  @NonNull
  public final FitTextView questionTime;

  @NonNull
  public final FitTextView questionTitle;

  /**
   * Unlike the other action views, this one is a RoundTextView, so code written for FitTextView
   * does not apply to it.
   */
  @NonNull
  public final RoundTextView refuseAnswerBtn;

  /**
   * A plain AppCompatImageView, not a circular image view, so any rounding of the avatar is not
   * done by this field's type.
   */
  @NonNull
  public final AppCompatImageView userAvatar;

  @NonNull
  public final FitTextView userNickName;

  /**
   * The eight views arrive in field-name order rather than layout order, and a subclass must pass
   * them in exactly this sequence. Each one is then stored in a final field.
   */
  protected LayoutItemLiveQuestionBoardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitTextView answerQuestionBtn, FitTextView answeredBtn,
      FitTextView overAnswerBtn, FitTextView questionTime, FitTextView questionTitle,
      RoundTextView refuseAnswerBtn, AppCompatImageView userAvatar, FitTextView userNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answerQuestionBtn = answerQuestionBtn;
    this.answeredBtn = answeredBtn;
    this.overAnswerBtn = overAnswerBtn;
    this.questionTime = questionTime;
    this.questionTitle = questionTitle;
    this.refuseAnswerBtn = refuseAnswerBtn;
    this.userAvatar = userAvatar;
    this.userNickName = userNickName;
  }

  @NonNull
  public static LayoutItemLiveQuestionBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so the same inflateInternal
    // call serves both paths.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLiveQuestionBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the board item to root at once; false returns it detached,
    // with root only used for layout parameters.
    return ViewDataBinding.<LayoutItemLiveQuestionBoardBinding>inflateInternal(inflater, R.layout.layout_item_live_question_board, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemLiveQuestionBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLiveQuestionBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to a
    // view hierarchy.
    return ViewDataBinding.<LayoutItemLiveQuestionBoardBinding>inflateInternal(inflater, R.layout.layout_item_live_question_board, null, false, component);
  }

  public static LayoutItemLiveQuestionBoardBinding bind(@NonNull View view) {
    // Looks up the binding with the default component, which suits views already inflated from
    // this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLiveQuestionBoardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root of this layout; the cast relies on the library returning the binding
    // registered for R.layout.layout_item_live_question_board.
    return (LayoutItemLiveQuestionBoardBinding)bind(component, view, R.layout.layout_item_live_question_board);
  }
}
