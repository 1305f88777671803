/*
 * Keeps typed handles to the answer layout. There is a text part (textAnswerView, answerText and
 * mbtianswerText) and a sound part (soundAnswerView plus three numbered sets, each of a
 * RoundLinearLayout, a LottieAnimationView and a TextView). Static inflate and bind helpers all
 * target R.layout.layout_im_question_answer_view and fill in DataBindingUtil.getDefaultComponent()
 * when no component is given. The subclass supplies the views through the protected constructor.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dalnotra.kotlin.widget.ExpandableTextView;
import com.velnomex.imchat.R;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;

public abstract class LayoutImQuestionAnswerViewBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView answerText;

  @NonNull
  public final TextView answerdVoiceTime1;

  @NonNull
  public final TextView answerdVoiceTime2;

  @NonNull
  public final TextView answerdVoiceTime3;

  @NonNull
  public final RoundLinearLayout answerdVoiceView1;

  @NonNull
  public final RoundLinearLayout answerdVoiceView2;

  @NonNull
  public final RoundLinearLayout answerdVoiceView3;

  @NonNull
  public final LottieAnimationView lottie1;

  @NonNull
  public final LottieAnimationView lottie2;

  @NonNull
  public final LottieAnimationView lottie3;

  @NonNull
  public final ExpandableTextView mbtianswerText;

  @NonNull
  public final LinearLayout soundAnswerView;

  @NonNull
  public final LinearLayout textAnswerView;

  /**
   * Parameters come in name order, with answerText before answerdVoiceTime1 because uppercase
   * sorts first. Every cast in the subclass must follow this order rather than the views'
   * positions.
   */
  protected LayoutImQuestionAnswerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitTextView answerText, TextView answerdVoiceTime1,
      TextView answerdVoiceTime2, TextView answerdVoiceTime3, RoundLinearLayout answerdVoiceView1,
      RoundLinearLayout answerdVoiceView2, RoundLinearLayout answerdVoiceView3,
      LottieAnimationView lottie1, LottieAnimationView lottie2, LottieAnimationView lottie3,
      ExpandableTextView mbtianswerText, LinearLayout soundAnswerView,
      LinearLayout textAnswerView) {
    // The local field count goes to ViewDataBinding unchanged; the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.answerText = answerText;
    this.answerdVoiceTime1 = answerdVoiceTime1;
    this.answerdVoiceTime2 = answerdVoiceTime2;
    this.answerdVoiceTime3 = answerdVoiceTime3;
    this.answerdVoiceView1 = answerdVoiceView1;
    this.answerdVoiceView2 = answerdVoiceView2;
    this.answerdVoiceView3 = answerdVoiceView3;
    this.lottie1 = lottie1;
    this.lottie2 = lottie2;
    this.lottie3 = lottie3;
    this.mbtianswerText = mbtianswerText;
    this.soundAnswerView = soundAnswerView;
    this.textAnswerView = textAnswerView;
  }

  @NonNull
  public static LayoutImQuestionAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the caller adds the view
    // later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImQuestionAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_im_question_answer_view with the given parent and component
    // and returns the binding typed as this class.
    return ViewDataBinding.<LayoutImQuestionAnswerViewBinding>inflateInternal(inflater, R.layout.layout_im_question_answer_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImQuestionAnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImQuestionAnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view carries no parent layout params.
    return ViewDataBinding.<LayoutImQuestionAnswerViewBinding>inflateInternal(inflater, R.layout.layout_im_question_answer_view, null, false, component);
  }

  public static LayoutImQuestionAnswerViewBinding bind(@NonNull View view) {
    // Fills in the default component for callers that have none.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImQuestionAnswerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that already exists. The cast holds only if the view was inflated from
    // layout_im_question_answer_view.
    return (LayoutImQuestionAnswerViewBinding)bind(component, view, R.layout.layout_im_question_answer_view);
  }
}
