/*
 * Gives typed access to the five id-bearing views of the activity_consult_mail layout, and offers
 * static ways to get such a holder: inflate that layout, or bind a view tree already inflated from
 * it. Each overload without a component forwards to its counterpart with
 * DataBindingUtil.getDefaultComponent(). Those counterparts call the ViewDataBinding helpers with
 * R.layout.activity_consult_mail. The constructor sets the view references once and they stay
 * fixed afterwards.
 */
package com.velnomex.kyconsult.databinding;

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

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.velnomex.kyconsult.R;

public abstract class ActivityConsultMailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final LinearLayout mailListEmpty;

  @NonNull
  public final TextView mailListEmptyHint;

  @NonNull
  public final MRecyclerView mailListRecycleView;

  @NonNull
  public final MRefreshLayout mailListRefresh;

  /**
   * Takes views a subclass has already found; _localFieldCount goes to ViewDataBinding, which
   * sizes its per-field observer slots by it.
   */
  protected ActivityConsultMailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImg, LinearLayout mailListEmpty, TextView mailListEmptyHint,
      MRecyclerView mailListRecycleView, MRefreshLayout mailListRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.mailListEmpty = mailListEmpty;
    this.mailListEmptyHint = mailListEmptyHint;
    this.mailListRecycleView = mailListRecycleView;
    this.mailListRefresh = mailListRefresh;
  }

  @NonNull
  public static ActivityConsultMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the new tree is also
    // added to root.
    return ViewDataBinding.<ActivityConsultMailBinding>inflateInternal(inflater, R.layout.activity_consult_mail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityConsultMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from one.
    return ViewDataBinding.<ActivityConsultMailBinding>inflateInternal(inflater, R.layout.activity_consult_mail, null, false, component);
  }

  @NonNull
  public static ActivityConsultMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConsultMailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the view's layout tag and this layout id, so view
    // must be the root of an inflated activity_consult_mail tree.
    return (ActivityConsultMailBinding)bind(component, view, R.layout.activity_consult_mail);
  }
}
