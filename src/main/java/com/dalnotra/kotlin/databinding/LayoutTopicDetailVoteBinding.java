/*
 * Abstract data-binding class for the layout_topic_detail_vote layout: it holds non-null
 * references to six views (one image, two linear layouts and three text views) and offers static
 * factories that either inflate that layout or bind a view that already holds it. The overloads
 * without a component argument pass DataBindingUtil's default component on to the deprecated
 * overloads that take one. Those overloads call ViewDataBinding's inflateInternal or bind with
 * this layout's id.
 */
package com.dalnotra.kotlin.databinding;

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

import com.dalnotra.kotlin.R;

public abstract class LayoutTopicDetailVoteBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcVote;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvVote;

  @NonNull
  public final TextView tvVoteType;

  /**
   * Stores each view passed in as the matching final field, and hands the binding component, root
   * view and count of observed local fields to the base constructor.
   */
  protected LayoutTopicDetailVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcVote, LinearLayout ll, LinearLayout llContent, TextView tvHint,
      TextView tvVote, TextView tvVoteType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcVote = ivIcVote;
    this.ll = ll;
    this.llContent = llContent;
    this.tvHint = tvHint;
    this.tvVote = tvVote;
    this.tvVoteType = tvVoteType;
  }

  @NonNull
  public static LayoutTopicDetailVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated layout is added to root; with
    // false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopicDetailVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopicDetailVoteBinding>inflateInternal(inflater, R.layout.layout_topic_detail_vote, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopicDetailVoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopicDetailVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root view is detached and
    // gets no layout params from a parent.
    return ViewDataBinding.<LayoutTopicDetailVoteBinding>inflateInternal(inflater, R.layout.layout_topic_detail_vote, null, false, component);
  }

  @NonNull
  public static LayoutTopicDetailVoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopicDetailVoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding for this layout id, and the cast relies on the view
    // having been inflated from layout_topic_detail_vote.
    return (LayoutTopicDetailVoteBinding)bind(component, view, R.layout.layout_topic_detail_vote);
  }
}
