/*
 * Gives typed access to the six views of the layout_item_im_question_commit layout: two
 * FrameLayouts, a LinearLayout and three custom widgets. Callers get an instance in one of two
 * ways. The inflate overloads create the view tree. bind wraps a tree that is already inflated.
 * The concrete subclass collects the views, casts them and passes them to the constructor here.
 * Overloads without a component argument forward to the component overloads with DataBindingUtil's
 * default component.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.IMHeaderView;
import com.velnomex.imchat.widget.IMQuestionCommitView;
import com.kotlin.ui.widget.im.IMMsgStatusView;

@SuppressWarnings("unchecked")
public abstract class LayoutItemImQuestionCommitBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final IMHeaderView imHeaderView;

  @NonNull
  public final IMMsgStatusView imMsgStatusView;

  @NonNull
  public final IMQuestionCommitView imQuestionCommitView;

  @NonNull
  public final FrameLayout topFrameLayout;

  /**
   * Each view field is set once here and is final afterwards. _localFieldCount goes to the base
   * class; the subclass passes 0 because the layout observes no fields.
   */
  protected LayoutItemImQuestionCommitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bottomFrameLayout, LinearLayout contentView,
      IMHeaderView imHeaderView, IMMsgStatusView imMsgStatusView,
      IMQuestionCommitView imQuestionCommitView, FrameLayout topFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrameLayout = bottomFrameLayout;
    this.contentView = contentView;
    this.imHeaderView = imHeaderView;
    this.imMsgStatusView = imMsgStatusView;
    this.imQuestionCommitView = imQuestionCommitView;
    this.topFrameLayout = topFrameLayout;
  }

  /**
   * When attachToRoot is false, root only supplies layout parameters, and the returned root view
   * is not added to it.
   */
  @NonNull
  public static LayoutItemImQuestionCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemImQuestionCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout resource and returns its binding, typed as this class.
    return ViewDataBinding.<LayoutItemImQuestionCommitBinding>inflateInternal(inflater, R.layout.layout_item_im_question_commit, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemImQuestionCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemImQuestionCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the root view is created detached and gets no
    // parent-derived layout parameters.
    return ViewDataBinding.<LayoutItemImQuestionCommitBinding>inflateInternal(inflater, R.layout.layout_item_im_question_commit, null, false, component);
  }

  public static LayoutItemImQuestionCommitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemImQuestionCommitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of layout_item_im_question_commit.
    return (LayoutItemImQuestionCommitBinding)bind(component, view, R.layout.layout_item_im_question_commit);
  }
}
