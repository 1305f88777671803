/*
 * Gives typed access to the layout_page_item_record resource through two fields: an
 * IMGroupHeaderView and a FitTextView. The inflate overloads pass this layout id to
 * ViewDataBinding.inflateInternal, and the bind overloads hand an existing view to
 * ViewDataBinding.bind. Callers read the fields instead of searching the tree.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.IMGroupHeaderView;

/**
 * Holds only the view references; the subclass for this layout assigns them and handles rebinding.
 */
public abstract class LayoutPageItemRecordBinding extends ViewDataBinding {
  @NonNull
  public final IMGroupHeaderView imGroupHeader;

  @NonNull
  public final FitTextView recordContentText;

  /**
   * Takes views already resolved from the inflated tree; they are final, so they never change for
   * this instance.
   */
  protected LayoutPageItemRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IMGroupHeaderView imGroupHeader,
      FitTextView recordContentText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imGroupHeader = imGroupHeader;
    this.recordContentText = recordContentText;
  }

  /**
   * Falls back to DataBindingUtil's default component, which stays null if none was set.
   */
  @NonNull
  public static LayoutPageItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Following LayoutInflater, a false attachToRoot uses root only for layout parameters, while
   * true also adds the result to root.
   */
  @NonNull
  @Deprecated
  public static LayoutPageItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPageItemRecordBinding>inflateInternal(inflater, R.layout.layout_page_item_record, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPageItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root view comes back detached and without container
   * layout parameters.
   */
  @NonNull
  @Deprecated
  public static LayoutPageItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPageItemRecordBinding>inflateInternal(inflater, R.layout.layout_page_item_record, null, false, component);
  }

  /**
   * Binds to an existing view of this layout; the cast requires that the view came from
   * layout_page_item_record.
   */
  public static LayoutPageItemRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPageItemRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPageItemRecordBinding)bind(component, view, R.layout.layout_page_item_record);
  }
}
