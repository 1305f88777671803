/*
 * Gives typed, direct access to the views of the activity_answer_talent layout, plus static
 * factories that either inflate that layout or attach to a view tree that is already inflated.
 * Every inflate and bind path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the same layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). Each view reference is a public final field set once by
 * the constructor, so callers read views straight from the binding instead of looking them up.
 */
package qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.kotlin.ui.widget.FitEditText;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundTextView;

/**
 * Abstract, so instances come only through the static inflate and bind methods or a concrete
 * subclass that supplies every view to the protected constructor.
 */
public abstract class ActivityAnswerTalentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout barView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clAudio;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerDown;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final FitEditText et;

  @NonNull
  public final FrameLayout fl;

  /**
   * A ConstraintLayout Group does not draw anything itself; it changes visibility for all the
   * views it references in one step.
   */
  @NonNull
  public final Group groupEdit;

  @NonNull
  public final LinearLayout groupVoice;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivDelete1 to ivDelete3, llVoice1 to llVoice3, lottie1 to lottie3, tvVoice1 to tvVoice3 and
   * voiceRoot1 to voiceRoot3 form three parallel sets of voice-item views, and the suffix is the
   * only link between the members of a set.
   */
  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final ImageView ivDown;

  @NonNull
  public final ImageView ivMake;

  @NonNull
  public final ImageView ivRestart;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout llQ;

  @NonNull
  public final LinearLayout llVoice1;

  @NonNull
  public final LinearLayout llVoice2;

  @NonNull
  public final LinearLayout llVoice3;

  @NonNull
  public final LottieAnimationView lottie1;

  @NonNull
  public final LottieAnimationView lottie2;

  @NonNull
  public final LottieAnimationView lottie3;

  @NonNull
  public final RoundTextView noticeText;

  @NonNull
  public final FitTextView tvAudioClick;

  @NonNull
  public final FitTextView tvAudioTip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FitTextView tvDetailExpand;

  @NonNull
  public final FitTextView tvLabel;

  @NonNull
  public final FitTextView tvLimit;

  @NonNull
  public final FitTextView tvPublish;

  @NonNull
  public final FitTextView tvTitle;

  @NonNull
  public final TextView tvVoice1;

  @NonNull
  public final TextView tvVoice2;

  @NonNull
  public final TextView tvVoice3;

  @NonNull
  public final ConstraintLayout voiceRoot1;

  @NonNull
  public final ConstraintLayout voiceRoot2;

  @NonNull
  public final ConstraintLayout voiceRoot3;

  /**
   * Arguments are matched by position, not by name, so any change to this parameter order must be
   * made in the same way in the subclass's super call, or views will be cast into the wrong
   * fields. _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ActivityAnswerTalentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout barView, ConstraintLayout cl, ConstraintLayout clAudio, View divider,
      View dividerDown, View dividerTop, FitEditText et, FrameLayout fl, Group groupEdit,
      LinearLayout groupVoice, ImageView ivAudio, ImageView ivBack, ImageView ivDelete1,
      ImageView ivDelete2, ImageView ivDelete3, ImageView ivDown, ImageView ivMake,
      ImageView ivRestart, ImageView ivSwitch, LinearLayout llQ, LinearLayout llVoice1,
      LinearLayout llVoice2, LinearLayout llVoice3, LottieAnimationView lottie1,
      LottieAnimationView lottie2, LottieAnimationView lottie3, RoundTextView noticeText,
      FitTextView tvAudioClick, FitTextView tvAudioTip, TextView tvContent,
      FitTextView tvDetailExpand, FitTextView tvLabel, FitTextView tvLimit, FitTextView tvPublish,
      FitTextView tvTitle, TextView tvVoice1, TextView tvVoice2, TextView tvVoice3,
      ConstraintLayout voiceRoot1, ConstraintLayout voiceRoot2, ConstraintLayout voiceRoot3) {
    // The superclass must receive the component and root before the fields are assigned, because
    // the binding is tied to this root view.
    super(_bindingComponent, _root, _localFieldCount);
    this.barView = barView;
    this.cl = cl;
    this.clAudio = clAudio;
    this.divider = divider;
    this.dividerDown = dividerDown;
    this.dividerTop = dividerTop;
    this.et = et;
    this.fl = fl;
    this.groupEdit = groupEdit;
    this.groupVoice = groupVoice;
    this.ivAudio = ivAudio;
    this.ivBack = ivBack;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.ivDown = ivDown;
    this.ivMake = ivMake;
    this.ivRestart = ivRestart;
    this.ivSwitch = ivSwitch;
    this.llQ = llQ;
    this.llVoice1 = llVoice1;
    this.llVoice2 = llVoice2;
    this.llVoice3 = llVoice3;
    this.lottie1 = lottie1;
    this.lottie2 = lottie2;
    this.lottie3 = lottie3;
    this.noticeText = noticeText;
    this.tvAudioClick = tvAudioClick;
    this.tvAudioTip = tvAudioTip;
    this.tvContent = tvContent;
    this.tvDetailExpand = tvDetailExpand;
    this.tvLabel = tvLabel;
    this.tvLimit = tvLimit;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.tvVoice1 = tvVoice1;
    this.tvVoice2 = tvVoice2;
    this.tvVoice3 = tvVoice3;
    this.voiceRoot1 = voiceRoot1;
    this.voiceRoot2 = voiceRoot2;
    this.voiceRoot3 = voiceRoot3;
  }

  /**
   * Adds the default binding component; when attachToRoot is true the inflated tree is added to
   * root, and when it is false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityAnswerTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keying on qa.R.layout.activity_answer_talent lets the shared inflateInternal build the
    // binding type that matches this layout.
    return ViewDataBinding.<ActivityAnswerTalentBinding>inflateInternal(inflater, qa.R.layout.activity_answer_talent, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAnswerTalentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the top view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerTalentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false mean the caller must add the returned root view to a
    // parent itself.
    return ViewDataBinding.<ActivityAnswerTalentBinding>inflateInternal(inflater, qa.R.layout.activity_answer_talent, null, false, component);
  }

  /**
   * The view passed in must be the root of an inflated activity_answer_talent tree.
   */
  public static ActivityAnswerTalentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAnswerTalentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the layout id selects a binding of this type.
    return (ActivityAnswerTalentBinding)bind(component, view, qa.R.layout.activity_answer_talent);
  }
}
