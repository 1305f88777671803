/*
 * Holds typed handles to the six id-bearing views of the consult history layout (an image, a
 * RecyclerView, a LinearLayout, two text views and a refresh layout) and offers static inflate and
 * bind factories. The protected constructor assigns each view once, in the same order as its
 * parameters, after passing the component, root and observed-field count to ViewDataBinding; the
 * overloads without a component argument supply the data-binding default component.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.velnomex.kyconsult.R;
import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutConsultHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final RecyclerView historyConsultRecycler;

  @NonNull
  public final LinearLayout historyMail;

  @NonNull
  public final FitTextView mailContent;

  @NonNull
  public final FitTextView mailTime;

  @NonNull
  public final MRefreshLayout refreshLayout;

  protected LayoutConsultHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView backImg, RecyclerView historyConsultRecycler,
      LinearLayout historyMail, FitTextView mailContent, FitTextView mailTime,
      MRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.historyConsultRecycler = historyConsultRecycler;
    this.historyMail = historyMail;
    this.mailContent = mailContent;
    this.mailTime = mailTime;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static LayoutConsultHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller places the returned root.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutConsultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters; with true, the inflated view is
    // added to it.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutConsultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which binding inflateInternal builds, so it must stay
    // layout_consult_history for the returned type to match.
    return ViewDataBinding.<LayoutConsultHistoryBinding>inflateInternal(inflater, R.layout.layout_consult_history, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutConsultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutConsultHistoryBinding>inflateInternal(inflater, R.layout.layout_consult_history, null, false, component);
  }

  @NonNull
  public static LayoutConsultHistoryBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutConsultHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this layout's concrete binding.
    return (LayoutConsultHistoryBinding) bind(component, view, R.layout.layout_consult_history);
  }
}
