/*
 * Gives typed access to the five views of the layout_question_list resource: an
 * AppCompatImageView, an MRefreshLayout, a LinearLayout for the empty state, a RecyclerView and a
 * FitTextView. Each inflate overload delegates to ViewDataBinding.inflateInternal with this layout
 * id, and each bind overload delegates to ViewDataBinding.bind. The caller receives one object
 * with all five fields set.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.kotlin.ui.widget.FitTextView;
import com.velnomex.imchat.R;

/**
 * Stores the view references only; the subclass for this layout resolves them and runs rebinding.
 */
public abstract class LayoutQuestionListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dismiss;

  @NonNull
  public final MRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout nullEmptyView;

  @NonNull
  public final RecyclerView questionListRecy;

  @NonNull
  public final FitTextView titleText;

  /**
   * The five views arrive already found in the tree, in the same order as the fields. Being final,
   * they stay bound to that one tree.
   */
  protected LayoutQuestionListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dismiss,
      MRefreshLayout layoutRefresh,
      LinearLayout nullEmptyView,
      RecyclerView questionListRecy,
      FitTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismiss = dismiss;
    this.layoutRefresh = layoutRefresh;
    this.nullEmptyView = nullEmptyView;
    this.questionListRecy = questionListRecy;
    this.titleText = titleText;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null when none was registered.
   */
  @NonNull
  public static LayoutQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Per LayoutInflater, when attachToRoot is false, root only supplies layout parameters; when
   * true, the inflated view is added to root as well.
   */
  @NonNull
  @Deprecated
  public static LayoutQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutQuestionListBinding>inflateInternal(inflater, R.layout.layout_question_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuestionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attach, so the returned root has no parent and no container
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static LayoutQuestionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutQuestionListBinding>inflateInternal(inflater, R.layout.layout_question_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_question_list rather than inflating a new one; the
   * cast depends on that.
   */
  public static LayoutQuestionListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuestionListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutQuestionListBinding)bind(component, view, R.layout.layout_question_list);
  }
}
