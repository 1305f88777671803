/*
 * Declares the typed view references of the activity_answer layout and the factory methods that
 * produce them. inflate builds the view tree from R.layout.activity_answer, while bind wraps a
 * tree that already exists. Both go through the data binding library, which picks the concrete
 * subclass through DataBinderMapperImpl and the layout tag. The fields are final, so they are
 * filled once in the constructor by that subclass and never change afterwards.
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

import qa.R;

/**
 * Abstract, so only the layout-specific subclass, which finds each view's slot in the tree,
 * constructs it, while callers receive this type.
 */
public abstract class ActivityAnswerBinding extends ViewDataBinding {
  /**
   * cl is the root view of the layout; the subclass passes it from the first binding slot.
   */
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
   * groupEdit and groupVoice are ConstraintLayout Group helpers, whose visibility applies to all
   * the views they reference.
   */
  @NonNull
  public final Group groupEdit;

  @NonNull
  public final Group groupVoice;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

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
  public final LinearLayout llVoice;

  @NonNull
  public final LottieAnimationView lottie;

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
  public final TextView tvVoice;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. Each view argument is stored in the field of the same name, so the argument order
   * must match the subclass's call exactly.
   */
  protected ActivityAnswerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, ConstraintLayout clAudio, View divider, View dividerDown,
      View dividerTop, FitEditText et, FrameLayout fl, Group groupEdit, Group groupVoice,
      ImageView ivAudio, ImageView ivBack, ImageView ivDelete, ImageView ivDown, ImageView ivMake,
      ImageView ivRestart, ImageView ivSwitch, LinearLayout llQ, LinearLayout llVoice,
      LottieAnimationView lottie, FitTextView tvAudioClick, FitTextView tvAudioTip,
      TextView tvContent, FitTextView tvDetailExpand, FitTextView tvLabel, FitTextView tvLimit,
      FitTextView tvPublish, FitTextView tvTitle, TextView tvVoice) {
    super(_bindingComponent, _root, _localFieldCount);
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
    this.ivDelete = ivDelete;
    this.ivDown = ivDown;
    this.ivMake = ivMake;
    this.ivRestart = ivRestart;
    this.ivSwitch = ivSwitch;
    this.llQ = llQ;
    this.llVoice = llVoice;
    this.lottie = lottie;
    this.tvAudioClick = tvAudioClick;
    this.tvAudioTip = tvAudioTip;
    this.tvContent = tvContent;
    this.tvDetailExpand = tvDetailExpand;
    this.tvLabel = tvLabel;
    this.tvLimit = tvLimit;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.tvVoice = tvVoice;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, which may be null.
   */
  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_answer under parent, attaching it only when
    // attachToParent is true, and returns the binding created for its root.
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, parent, attachToParent, component);
  }

  /**
   * No parent is given, so the inflated tree is left unattached to any container.
   */
  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAnswerBinding>inflateInternal(inflater, R.layout.activity_answer, null, false, component);
  }

  /**
   * For a view already inflated from activity_answer, whose root must still carry its layout tag.
   */
  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAnswerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because DataBinderMapperImpl returns ActivityAnswerBindingImpl for this
    // layout, and throws when the tag is anything other than "layout/activity_answer_0".
    return (ActivityAnswerBinding)bind(component, view, R.layout.activity_answer);
  }
}
