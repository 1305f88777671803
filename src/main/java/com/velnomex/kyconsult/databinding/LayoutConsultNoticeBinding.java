/*
 * Gives typed access to four views of R.layout.layout_consult_notice: an AppCompatImageView, a
 * RecyclerView, an MRefreshLayout and a FitTextView. Each inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given; a subclass supplies the
 * resolved views to the protected constructor.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.kotlin.ui.widget.FitTextView;
import com.velnomex.kyconsult.R;

/**
 * Typed handles to the views of R.layout.layout_consult_notice. It declares no bindable variables, so it only
 * exposes views and never changes them itself.
 */
public abstract class LayoutConsultNoticeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final RecyclerView noticeRecycler;

  @NonNull
  public final MRefreshLayout refreshLayout;

  @NonNull
  public final FitTextView title;

  /**
   * Views arrive in field-name order and are stored once in final fields.
   */
  protected LayoutConsultNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView backImg, RecyclerView noticeRecycler, MRefreshLayout refreshLayout, FitTextView title) {
    // _localFieldCount tells the base class how many observed fields to track; the four views are
    // stored only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.noticeRecycler = noticeRecycler;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @NonNull
  public static LayoutConsultNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConsultNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and, when attachToRoot is true, receives the inflated layout.
    return ViewDataBinding.<LayoutConsultNoticeBinding>inflateInternal(inflater, R.layout.layout_consult_notice, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConsultNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConsultNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: with no parent, the caller must attach the root view itself.
    return ViewDataBinding.<LayoutConsultNoticeBinding>inflateInternal(inflater, R.layout.layout_consult_notice, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_consult_notice layout.
   */
  public static LayoutConsultNoticeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConsultNoticeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup being made with this class's layout id.
    return (LayoutConsultNoticeBinding)bind(component, view, R.layout.layout_consult_notice);
  }
}
