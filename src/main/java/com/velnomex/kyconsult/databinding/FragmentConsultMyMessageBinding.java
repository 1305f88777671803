/*
 * Gives typed access to the views of the fragment_consult_my_message layout through twenty-five
 * public final fields, which a subclass fills through the protected constructor. Callers get an
 * instance from the static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's ID, using DataBindingUtil's default component
 * when none is passed. bind wraps a view that has already been inflated from the layout. Once a
 * factory returns, the fields can be read directly with no further setup.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.kotlin.widget.EasySwipeMenuLayout;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.velnomex.kyconsult.R;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;

/**
 * Subclasses supply the concrete views. This class holds only the references and the factory entry
 * points.
 */
public abstract class FragmentConsultMyMessageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clHistory;

  @NonNull
  public final ConstraintLayout clSys;

  @NonNull
  public final ImageFilterView consultPoint;

  @NonNull
  public final FitTextView emptyText;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final EasySwipeMenuLayout esmlSys;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivIconHistory;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * In the implementing subclass this is the layout's root, taken from slot 0 of the bindings
   * array, not a child view.
   */
  @NonNull
  public final MRefreshLayout refreshLayout;

  @NonNull
  public final FitTextView titleNotice;

  @NonNull
  public final RoundLinearLayout toConsultTab;

  @NonNull
  public final FitTextView tvContentHistory;

  @NonNull
  public final FitTextView tvContentSys;

  @NonNull
  public final FitTextView tvName;

  @NonNull
  public final FitTextView tvNameHistory;

  @NonNull
  public final FitTextView tvTimeHistory;

  @NonNull
  public final FitTextView tvTimeSys;

  @NonNull
  public final FitTextView unReadViewNum;

  @NonNull
  public final AppCompatImageView viewIcon;

  @NonNull
  public final ConstraintLayout viewNotice;

  @NonNull
  public final FitTextView viewNoticeContent;

  /**
   * Swipe-menu wrapper around viewNotice. esmlSys plays the same role for clSys.
   */
  @NonNull
  public final EasySwipeMenuLayout viewNoticeParent;

  @NonNull
  public final FitTextView viewNoticeTime;

  @NonNull
  public final RoundLinearLayout viewPoint;

  /**
   * Parameters come in field-name order, not layout order. The subclass does the casting, so a
   * view of the wrong type fails there with a ClassCastException before this body runs.
   */
  protected FragmentConsultMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clHistory, ConstraintLayout clSys, ImageFilterView consultPoint,
      FitTextView emptyText, LinearLayout emptyView, EasySwipeMenuLayout esmlSys,
      AppCompatImageView ivIcon, AppCompatImageView ivIconHistory, RecyclerView recyclerView,
      MRefreshLayout refreshLayout, FitTextView titleNotice, RoundLinearLayout toConsultTab,
      FitTextView tvContentHistory, FitTextView tvContentSys, FitTextView tvName,
      FitTextView tvNameHistory, FitTextView tvTimeHistory, FitTextView tvTimeSys,
      FitTextView unReadViewNum, AppCompatImageView viewIcon, ConstraintLayout viewNotice,
      FitTextView viewNoticeContent, EasySwipeMenuLayout viewNoticeParent,
      FitTextView viewNoticeTime, RoundLinearLayout viewPoint) {
    // The superclass must be built first. It receives the local field count that sizes its table
    // of observed fields. Each final field is then assigned exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.clHistory = clHistory;
    this.clSys = clSys;
    this.consultPoint = consultPoint;
    this.emptyText = emptyText;
    this.emptyView = emptyView;
    this.esmlSys = esmlSys;
    this.ivIcon = ivIcon;
    this.ivIconHistory = ivIconHistory;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleNotice = titleNotice;
    this.toConsultTab = toConsultTab;
    this.tvContentHistory = tvContentHistory;
    this.tvContentSys = tvContentSys;
    this.tvName = tvName;
    this.tvNameHistory = tvNameHistory;
    this.tvTimeHistory = tvTimeHistory;
    this.tvTimeSys = tvTimeSys;
    this.unReadViewNum = unReadViewNum;
    this.viewIcon = viewIcon;
    this.viewNotice = viewNotice;
    this.viewNoticeContent = viewNoticeContent;
    this.viewNoticeParent = viewNoticeParent;
    this.viewNoticeTime = viewNoticeTime;
    this.viewPoint = viewPoint;
  }

  @NonNull
  public static FragmentConsultMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortest form: it inflates with the default component, no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsultMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, LayoutInflater builds the tree without
    // LayoutParams from a container. The caller must add the root to a parent itself.
    return ViewDataBinding.<FragmentConsultMyMessageBinding>inflateInternal(inflater, R.layout.fragment_consult_my_message, null, false, component);
  }

  @NonNull
  public static FragmentConsultMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Use this form when a parent is known, so the root's layout attributes resolve against root.
    // When attachToRoot is true the inflated view is added to root as well.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsultMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding is returned whether or not the view was attached.
    return ViewDataBinding.<FragmentConsultMyMessageBinding>inflateInternal(inflater, R.layout.fragment_consult_my_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsultMyMessageBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_consult_my_message without a binding. It uses the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsultMyMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout ID resolves to this binding type. Passing a view from another
    // layout breaks that assumption.
    return (FragmentConsultMyMessageBinding)bind(component, view, R.layout.fragment_consult_my_message);
  }
}
