/*
 * Holds typed references to the sixteen views of the activity_consult_chat_new layout. Three of
 * them use widget classes from outside the framework: MRefreshLayout, CommonChatInputView and
 * FitTextView. A binding comes from inflating the layout or from wrapping an already inflated
 * tree. Overloads without a component add DataBindingUtil's default component and forward to
 * deprecated overloads, which pass R.layout.activity_consult_chat_new to ViewDataBinding. The
 * constructor stores the views that ActivityConsultChatNewBindingImpl finds.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.velnomex.kyconsult.R;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.voice.CommonChatInputView;

public abstract class ActivityConsultChatNewBinding extends ViewDataBinding {
  /**
   * The root of the layout, which the subclass takes from slot 0 of its bindings array.
   */
  @NonNull
  public final ConstraintLayout ccLayout;

  @NonNull
  public final RecyclerView chatRecycler;

  /**
   * Typed as CommonChatInputView, so that widget's own methods can be reached without a cast.
   */
  @NonNull
  public final CommonChatInputView consultChatBottomInput;

  @NonNull
  public final ConstraintLayout layoutChooseImgAndOther;

  @NonNull
  public final LinearLayout layoutCommonUseWords;

  @NonNull
  public final LinearLayout layoutGiveMsg;

  @NonNull
  public final LinearLayoutCompat layoutHasNews;

  @NonNull
  public final LinearLayout layoutImage;

  @NonNull
  public final ConstraintLayout layoutOperationView;

  /**
   * Typed as MRefreshLayout, so its own methods are available directly.
   */
  @NonNull
  public final MRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout layoutVoice;

  @NonNull
  public final ConstraintLayout layoutWordsContainer;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvQueryQuote;

  /**
   * Typed as FitTextView rather than TextView, unlike tvOrderStatus and tvQueryQuote.
   */
  @NonNull
  public final FitTextView tvStatus;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged, and the subclass passes 0. The view
   * parameters are in name order and are each stored in the field of the same name, so their order
   * does not follow the layout.
   */
  protected ActivityConsultChatNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout ccLayout, RecyclerView chatRecycler,
      CommonChatInputView consultChatBottomInput, ConstraintLayout layoutChooseImgAndOther,
      LinearLayout layoutCommonUseWords, LinearLayout layoutGiveMsg,
      LinearLayoutCompat layoutHasNews, LinearLayout layoutImage,
      ConstraintLayout layoutOperationView, MRefreshLayout layoutRefresh, LinearLayout layoutVoice,
      ConstraintLayout layoutWordsContainer, FrameLayout topView, TextView tvOrderStatus,
      TextView tvQueryQuote, FitTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ccLayout = ccLayout;
    this.chatRecycler = chatRecycler;
    this.consultChatBottomInput = consultChatBottomInput;
    this.layoutChooseImgAndOther = layoutChooseImgAndOther;
    this.layoutCommonUseWords = layoutCommonUseWords;
    this.layoutGiveMsg = layoutGiveMsg;
    this.layoutHasNews = layoutHasNews;
    this.layoutImage = layoutImage;
    this.layoutOperationView = layoutOperationView;
    this.layoutRefresh = layoutRefresh;
    this.layoutVoice = layoutVoice;
    this.layoutWordsContainer = layoutWordsContainer;
    this.topView = topView;
    this.tvOrderStatus = tvOrderStatus;
    this.tvQueryQuote = tvQueryQuote;
    this.tvStatus = tvStatus;
  }

  /**
   * root gives layout parameters, and attachToRoot chooses whether the tree is added to it, as
   * with LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityConsultChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here determines that inflateInternal yields this binding type.
    return ViewDataBinding.<ActivityConsultChatNewBinding>inflateInternal(inflater, R.layout.activity_consult_chat_new, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsultChatNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultChatNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConsultChatNewBinding>inflateInternal(inflater, R.layout.activity_consult_chat_new, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_consult_chat_new instead of creating views.
   */
  public static ActivityConsultChatNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConsultChatNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is required because the inherited bind is typed as ViewDataBinding.
    return (ActivityConsultChatNewBinding)bind(component, view, R.layout.activity_consult_chat_new);
  }
}
