/*
 * Gives typed access to five views of layout_live_question_board: a dismiss icon, an
 * MRefreshLayout, a RecyclerView, and an empty-state text inside a RelativeLayout. Instances come
 * from the inflate overloads, which build the tree, or from bind on an existing root. All of them
 * end in ViewDataBinding's inflateInternal or bind with R.layout.layout_live_question_board, and
 * the base class selects the subclass. The fields are final, set once in the constructor.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class LayoutLiveQuestionBoardBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dismiss;

  @NonNull
  public final FitTextView emptyText;

  @NonNull
  public final MRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView liveQuestionBoardRecy;

  @NonNull
  public final RelativeLayout nullEmptyView;

  /**
   * Parameters keep the alphabetical field order. The subclass pulls each one from a different
   * bindings slot, so this order and the subclass's casts must change together.
   */
  protected LayoutLiveQuestionBoardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dismiss, FitTextView emptyText,
      MRefreshLayout layoutRefresh, RecyclerView liveQuestionBoardRecy,
      RelativeLayout nullEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismiss = dismiss;
    this.emptyText = emptyText;
    this.layoutRefresh = layoutRefresh;
    this.liveQuestionBoardRecy = liveQuestionBoardRecy;
    this.nullEmptyView = nullEmptyView;
  }

  @NonNull
  public static LayoutLiveQuestionBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutLiveQuestionBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params; the view is attached only if attachToRoot is true.
    return inflateInternal(inflater, R.layout.layout_live_question_board, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveQuestionBoardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, through the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutLiveQuestionBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached root.
    return inflateInternal(inflater, R.layout.layout_live_question_board, null, false, component);
  }

  public static LayoutLiveQuestionBoardBinding bind(@NonNull View view) {
    // view must be the root of an inflated layout_live_question_board.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutLiveQuestionBoardBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast depends on the base bind mapping this layout id to a matching subclass.
    return (LayoutLiveQuestionBoardBinding)bind(component, view, R.layout.layout_live_question_board);
  }
}
