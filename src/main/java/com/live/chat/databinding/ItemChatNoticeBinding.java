/*
 * Gives typed, non-null references to thirteen views of the item_chat_notice layout, plus static
 * factories that inflate it or wrap a view already inflated from it. The views include a
 * ConstraintLayout, a ConstraintLayout Group, a LottieAnimationView, a TriangleView, plain
 * ImageViews and TextViews, and a divider held only as a View. A concrete subclass finds each view
 * and passes all thirteen to the protected constructor, which assigns the final fields once.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.TriangleView;
import com.kotlin.ui.widget.imageview.CircleImageView;
import com.live.chat.R;

public abstract class ItemChatNoticeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cl;

  /**
   * Typed as plain View, so only View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility changes the visibility
   * of the views it references.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivGradation;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final TriangleView triangle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final FitTextView tvDate;

  @NonNull
  public final FitTextView tvName;

  @NonNull
  public final FitTextView tvOnline;

  @NonNull
  public final FitTextView tvOrder;

  /**
   * Parameters follow alphabetical field order. Several share the FitTextView or ImageView type,
   * so a swap in a subclass would still compile.
   */
  protected ItemChatNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cl, View divider, Group group, ImageView ivBg, ImageView ivGradation,
      CircleImageView ivIcon, LottieAnimationView lottie, TriangleView triangle,
      TextView tvContent, FitTextView tvDate, FitTextView tvName, FitTextView tvOnline,
      FitTextView tvOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cl = cl;
    this.divider = divider;
    this.group = group;
    this.ivBg = ivBg;
    this.ivGradation = ivGradation;
    this.ivIcon = ivIcon;
    this.lottie = lottie;
    this.triangle = triangle;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOnline = tvOnline;
    this.tvOrder = tvOrder;
  }

  @NonNull
  public static ItemChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root, while false uses root only to build the top view's
    // layout parameters.
    return ViewDataBinding.<ItemChatNoticeBinding>inflateInternal(inflater, R.layout.item_chat_notice, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChatNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the tree is detached and the top view has no layout parameters until it is
    // added somewhere.
    return ViewDataBinding.<ItemChatNoticeBinding>inflateInternal(inflater, R.layout.item_chat_notice, null, false, component);
  }

  public static ItemChatNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChatNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, so the view is expected to be the root of
    // item_chat_notice.
    return (ItemChatNoticeBinding)bind(component, view, R.layout.item_chat_notice);
  }
}
