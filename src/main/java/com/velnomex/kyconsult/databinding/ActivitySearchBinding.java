/*
 * Abstract typed holder for the search screen. It stores an edit field, a Group, a clear icon, a
 * FlowLayout, a RecyclerView and two TextViews, each once, as final fields. The inflate overloads
 * go through inflateInternal with R.layout.activity_search, and bind reuses a view already
 * inflated from that layout.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.ui.widget.FitEditText;
import com.kotlin.ui.widget.FlowLayout;
import com.velnomex.kyconsult.R;

/**
 * Typed handles to the views of R.layout.activity_search. It declares no bindable variables, so it only
 * exposes views and never changes them itself.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final FitEditText et;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references in the
   * layout.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final FlowLayout rvHistory;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Views arrive in field-name order and are stored once in final fields.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FitEditText et, Group group, AppCompatImageView ivClear, FlowLayout rvHistory, RecyclerView rvResult, TextView tvCancel, TextView tvEmpty) {
    // Passed through to the base, which sizes its observed-field table from it; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.group = group;
    this.ivClear = ivClear;
    this.rvHistory = rvHistory;
    this.rvResult = rvResult;
    this.tvCancel = tvCancel;
    this.tvEmpty = tvEmpty;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout params, and the view is added to it only when attachToRoot is true.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place the returned root.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_search layout.
   */
  public static ActivitySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_search, since the layout id
    // picks the binding class.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
