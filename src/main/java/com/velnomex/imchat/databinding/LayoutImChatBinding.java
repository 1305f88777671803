/*
 * Keeps typed references to the seventeen id'd views of layout_im_chat, the chat screen layout.
 * These include a RecyclerView inside an MRefreshLayout role, a CommonChatInputView, a
 * HostInfoView, a StatusBtn and several action rows. A subclass supplies the views positionally
 * through the protected constructor, and callers read the public final fields. Static factories
 * inflate the layout or attach to a view already inflated from it. Overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the overload that takes one.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.HostInfoView;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.kotlin.ui.widget.stauts.StatusBtn;
import com.kotlin.ui.widget.voice.CommonChatInputView;

/**
 * The binding only holds references. It sets no adapter on imChatRecycler and no listener on any
 * view, so callers must do that setup themselves after inflate or bind.
 */
public abstract class LayoutImChatBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView anotherNickName;

  @NonNull
  public final LinearLayout askQuestionView;

  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final LinearLayout bottomGroupView;

  @NonNull
  public final HostInfoView hostInfoView;

  @NonNull
  public final RecyclerView imChatRecycler;

  @NonNull
  public final CommonChatInputView inputView;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final MRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout sendImgView;

  @NonNull
  public final LinearLayout sendRecordView;

  @NonNull
  public final RoundLinearLayout star1v1;

  @NonNull
  public final StatusBtn statusBtn;

  @NonNull
  public final LinearLayout talentShowView;

  @NonNull
  public final RoundLinearLayout tarot1v1;

  @NonNull
  public final TextView tvQueryQuote;

  @NonNull
  public final TextView waitAnswerText;

  /**
   * Several parameters share a type: five LinearLayout, two RoundLinearLayout, two TextView and
   * two AppCompatImageView. Passing two of the same type in swapped order compiles but binds the
   * wrong views, so a subclass must keep this exact order.
   */
  protected LayoutImChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView anotherNickName, LinearLayout askQuestionView, AppCompatImageView backImg,
      LinearLayout bottomGroupView, HostInfoView hostInfoView, RecyclerView imChatRecycler,
      CommonChatInputView inputView, AppCompatImageView ivMore, MRefreshLayout layoutRefresh,
      LinearLayout sendImgView, LinearLayout sendRecordView, RoundLinearLayout star1v1,
      StatusBtn statusBtn, LinearLayout talentShowView, RoundLinearLayout tarot1v1,
      TextView tvQueryQuote, TextView waitAnswerText) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.anotherNickName = anotherNickName;
    this.askQuestionView = askQuestionView;
    this.backImg = backImg;
    this.bottomGroupView = bottomGroupView;
    this.hostInfoView = hostInfoView;
    this.imChatRecycler = imChatRecycler;
    this.inputView = inputView;
    this.ivMore = ivMore;
    this.layoutRefresh = layoutRefresh;
    this.sendImgView = sendImgView;
    this.sendRecordView = sendRecordView;
    this.star1v1 = star1v1;
    this.statusBtn = statusBtn;
    this.talentShowView = talentShowView;
    this.tarot1v1 = tarot1v1;
    this.tvQueryQuote = tvQueryQuote;
    this.waitAnswerText = waitAnswerText;
  }

  @NonNull
  public static LayoutImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards root and attachToRoot unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params, and the inflated view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutImChatBinding>inflateInternal(inflater, R.layout.layout_im_chat, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view without parent layout params.
    return ViewDataBinding.<LayoutImChatBinding>inflateInternal(inflater, R.layout.layout_im_chat, null, false, component);
  }

  public static LayoutImChatBinding bind(@NonNull View view) {
    // Forwards to the component overload with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImChatBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of layout_im_chat and narrows it to this type.
    return (LayoutImChatBinding)bind(component, view, R.layout.layout_im_chat);
  }
}
