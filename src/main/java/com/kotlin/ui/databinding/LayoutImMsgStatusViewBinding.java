/*
 * Gives typed access to the five id-bearing views of layout_im_msg_status_view: an image, two
 * frame layouts, a text view and a progress bar. All inflate overloads funnel into inflateInternal
 * with this layout's resource id, and both bind overloads into the framework bind with the same
 * id. Overloads without a component use DataBindingUtil.getDefaultComponent(). The protected
 * constructor is the only place the view fields are set, called by the subclass that looked the
 * views up.
 */
package com.kotlin.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.appcompat.widget.AppCompatImageView;
import com.kotlin.ui.R;

/**
 * Holds the views of layout_im_msg_status_view that have ids.
 */
public abstract class LayoutImMsgStatusViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView errorSendImg;

  @NonNull
  public final FrameLayout hasSentView;

  @NonNull
  public final TextView msgReadStatusText;

  @NonNull
  public final FrameLayout notSentView;

  @NonNull
  public final ProgressBar sending;

  /**
   * Parameter order must match the order in which the subclass passes its views. Two parameters
   * share the FrameLayout type, so a swap would still compile but would bind hasSentView and
   * notSentView to each other's views.
   */
  protected LayoutImMsgStatusViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView errorSendImg,
      FrameLayout hasSentView,
      TextView msgReadStatusText,
      FrameLayout notSentView,
      ProgressBar sending) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorSendImg = errorSendImg;
    this.hasSentView = hasSentView;
    this.msgReadStatusText = msgReadStatusText;
    this.notSentView = notSentView;
    this.sending = sending;
  }

  @NonNull
  public static LayoutImMsgStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImMsgStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params, when it is non-null.
    return ViewDataBinding.<LayoutImMsgStatusViewBinding>inflateInternal(inflater, R.layout.layout_im_msg_status_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImMsgStatusViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImMsgStatusViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutImMsgStatusViewBinding>inflateInternal(inflater, R.layout.layout_im_msg_status_view, null, false, component);
  }

  public static LayoutImMsgStatusViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImMsgStatusViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutImMsgStatusViewBinding)bind(component, view, R.layout.layout_im_msg_status_view);
  }
}
