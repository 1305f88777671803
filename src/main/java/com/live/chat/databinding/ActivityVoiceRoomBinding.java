/*
 * Typed access to the views of the activity_voice_room layout. An abstract ViewDataBinding holds
 * 33 final public fields, one per view with an id. A concrete subclass supplies all of them in
 * order through the protected constructor. The static inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, either detached or under a given parent, and bind wraps a view
 * tree already inflated from the layout. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The deprecated overloads take that component as a plain
 * Object.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundFrameLayout;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.live.chat.R;
import com.live.chat.view.HostMikeUserView;
import com.live.chat.view.ImportantActionView;
import com.live.chat.view.MikeUserView;
import com.live.chat.view.QuestionNowBoradView;
import com.live.chat.view.SkillItemView;
import com.live.chat.view.SoundAnimView;
import com.live.chat.view.VipMikeUserView;
import com.live.chat.view.VoiceRoomInputView;
import com.live.chat.view.VoiceRoomTitleView;

import net.center.blurview.ShapeBlurView;

/**
 * Holds only view references. The subclass that fills them also owns dirty tracking and
 * executeBindings.
 */
public abstract class ActivityVoiceRoomBinding extends ViewDataBinding {
  @NonNull
  public final TextView backgroundText;

  @NonNull
  public final AppCompatImageView bgImg;

  /**
   * A blur view from the net.center.blurview library, typed as such so its blur settings can be
   * reached without a cast.
   */
  @NonNull
  public final ShapeBlurView blurview;

  @NonNull
  public final RecyclerView chatMsgRecy;

  @NonNull
  public final ConstraintLayout hostControlBlurView;

  @NonNull
  public final MikeUserView hostMicrophoneHelpView;

  @NonNull
  public final HostMikeUserView hostMicrophoneUserView;

  @NonNull
  public final ImportantActionView imageActionView;

  @NonNull
  public final RoundLinearLayout music;

  @NonNull
  public final AppCompatImageView musicPlay;

  @NonNull
  public final FitTextView musicText;

  @NonNull
  public final RoundLinearLayout notice;

  @NonNull
  public final SkillItemView privateChatView;

  @NonNull
  public final AppCompatImageView privateImg;

  @NonNull
  public final LinearLayout privateParent;

  @NonNull
  public final FitTextView privateStatusText;

  @NonNull
  public final FitTextView privateText;

  @NonNull
  public final SkillItemView publicChatView;

  @NonNull
  public final ImportantActionView questionActionView;

  @NonNull
  public final QuestionNowBoradView questionNowBoradView;

  @NonNull
  public final FrameLayout rootFl;

  /**
   * This is the view whose id is rootView; getRoot() instead returns whichever view the
   * constructor received as _root.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SkillItemView serviceIngIcon;

  @NonNull
  public final LinearLayout serviceListBtn;

  @NonNull
  public final View spaceView;

  @NonNull
  public final FitTextView timeText;

  @NonNull
  public final RoundFrameLayout timeTextParent;

  @NonNull
  public final VoiceRoomTitleView topTitle;

  @NonNull
  public final VipMikeUserView vipMicrophoneUserView;

  @NonNull
  public final SoundAnimView vipSoundAnim;

  @NonNull
  public final LinearLayout vipSoundAnimParent;

  @NonNull
  public final VoiceRoomInputView voiceRoomInputView;

  @NonNull
  public final LinearLayout welcomeBtn;

  /**
   * Views are passed positionally in alphabetical order of field name. A subclass that swaps two
   * arguments of the same type would bind the wrong views without any error, so the order must
   * match this list exactly.
   */
  protected ActivityVoiceRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backgroundText, AppCompatImageView bgImg, ShapeBlurView blurview,
      RecyclerView chatMsgRecy, ConstraintLayout hostControlBlurView,
      MikeUserView hostMicrophoneHelpView, HostMikeUserView hostMicrophoneUserView,
      ImportantActionView imageActionView, RoundLinearLayout music, AppCompatImageView musicPlay,
      FitTextView musicText, RoundLinearLayout notice, SkillItemView privateChatView,
      AppCompatImageView privateImg, LinearLayout privateParent, FitTextView privateStatusText,
      FitTextView privateText, SkillItemView publicChatView, ImportantActionView questionActionView,
      QuestionNowBoradView questionNowBoradView, FrameLayout rootFl, ConstraintLayout rootView,
      SkillItemView serviceIngIcon, LinearLayout serviceListBtn, View spaceView,
      FitTextView timeText, RoundFrameLayout timeTextParent, VoiceRoomTitleView topTitle,
      VipMikeUserView vipMicrophoneUserView, SoundAnimView vipSoundAnim,
      LinearLayout vipSoundAnimParent, VoiceRoomInputView voiceRoomInputView,
      LinearLayout welcomeBtn) {
    // The base class must be initialised first; it keeps _root for getRoot() and sets up tracking
    // for _localFieldCount observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundText = backgroundText;
    this.bgImg = bgImg;
    this.blurview = blurview;
    this.chatMsgRecy = chatMsgRecy;
    this.hostControlBlurView = hostControlBlurView;
    this.hostMicrophoneHelpView = hostMicrophoneHelpView;
    this.hostMicrophoneUserView = hostMicrophoneUserView;
    this.imageActionView = imageActionView;
    this.music = music;
    this.musicPlay = musicPlay;
    this.musicText = musicText;
    this.notice = notice;
    this.privateChatView = privateChatView;
    this.privateImg = privateImg;
    this.privateParent = privateParent;
    this.privateStatusText = privateStatusText;
    this.privateText = privateText;
    this.publicChatView = publicChatView;
    this.questionActionView = questionActionView;
    this.questionNowBoradView = questionNowBoradView;
    this.rootFl = rootFl;
    this.rootView = rootView;
    this.serviceIngIcon = serviceIngIcon;
    this.serviceListBtn = serviceListBtn;
    this.spaceView = spaceView;
    this.timeText = timeText;
    this.timeTextParent = timeTextParent;
    this.topTitle = topTitle;
    this.vipMicrophoneUserView = vipMicrophoneUserView;
    this.vipSoundAnim = vipSoundAnim;
    this.vipSoundAnimParent = vipSoundAnimParent;
    this.voiceRoomInputView = voiceRoomInputView;
    this.welcomeBtn = welcomeBtn;
  }

  /**
   * Inflates detached from any parent with the default component. The caller adds getRoot() to a
   * container, or passes it to setContentView.
   */
  @NonNull
  public static ActivityVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null root with attachToRoot false means the layout params of the layout's outer element
    // are not applied until the view gets a parent.
    return ViewDataBinding.<ActivityVoiceRoomBinding>inflateInternal(inflater, R.layout.activity_voice_room, null, false, component);
  }

  /**
   * Use this when a parent is known, so the outer element's layout params are resolved against it;
   * with attachToRoot true the result is also added to root.
   */
  @NonNull
  public static ActivityVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so binding adapters from a custom component are not
    // used here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // All inflate overloads end here, with this layout id and the caller's root, attach flag and
    // component.
    return ViewDataBinding.<ActivityVoiceRoomBinding>inflateInternal(inflater, R.layout.activity_voice_room, root, attachToRoot, component);
  }

  /**
   * For a view already inflated from activity_voice_room; it finds the existing child views rather
   * than creating new ones.
   */
  public static ActivityVoiceRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityVoiceRoomBinding bind(@NonNull View view, Object component) {
    // The layout id selects the binding class through the data binding mapper. The cast narrows
    // the ViewDataBinding that the base bind returns.
    return (ActivityVoiceRoomBinding)bind(component, view, R.layout.activity_voice_room);
  }
}
