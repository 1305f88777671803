/*
 * Gives typed access to the layout_record_dialog resource: an AppCompatImageView, a ViewPager and
 * a RecyclerView. The inflate overloads pass this layout id to ViewDataBinding.inflateInternal,
 * and the bind overloads hand an existing view to ViewDataBinding.bind. Callers then use the three
 * fields in place of repeated view lookups.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.velnomex.imchat.R;

/**
 * Keeps only the view references; the subclass for this layout fills them and drives rebinding.
 */
public abstract class LayoutRecordDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dismissImg;

  @NonNull
  public final ViewPager recordPage;

  @NonNull
  public final RecyclerView tabRecyclerView;

  /**
   * Receives the three views already located in the tree; the fields are final, so the binding
   * stays with that tree.
   */
  protected LayoutRecordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dismissImg,
      ViewPager recordPage,
      RecyclerView tabRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissImg = dismissImg;
    this.recordPage = recordPage;
    this.tabRecyclerView = tabRecyclerView;
  }

  /**
   * Relies on DataBindingUtil's default component, which is null unless one was set.
   */
  @NonNull
  public static LayoutRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater, a false attachToRoot lets root give only layout parameters, while true
   * also adds the new view to root.
   */
  @NonNull
  @Deprecated
  public static LayoutRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRecordDialogBinding>inflateInternal(inflater, R.layout.layout_record_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRecordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and false, so the root comes back unattached and without container layout
   * parameters.
   */
  @NonNull
  @Deprecated
  public static LayoutRecordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRecordDialogBinding>inflateInternal(inflater, R.layout.layout_record_dialog, null, false, component);
  }

  /**
   * Binds to a view already inflated from layout_record_dialog; the cast relies on that origin.
   */
  public static LayoutRecordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRecordDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRecordDialogBinding)bind(component, view, R.layout.layout_record_dialog);
  }
}
