/*
 * Typed holder for layout_login_balance_dialog with three final views: two FitTextViews, confirm
 * and noticeDesc, and a RecyclerView. Static inflate overloads pass
 * R.layout.layout_login_balance_dialog to ViewDataBinding.inflateInternal, and bind wraps an
 * already inflated view. Both hand back the concrete binding registered for the layout, whose
 * constructor fills the fields.
 */
package com.kotlin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.login.R;
import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutLoginBalanceDialogBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView confirm;

  @NonNull
  public final FitTextView noticeDesc;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Argument order is confirm, noticeDesc, recyclerView, which the concrete class must follow when
   * casting its slots.
   */
  protected LayoutLoginBalanceDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitTextView confirm, FitTextView noticeDesc, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.noticeDesc = noticeDesc;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutLoginBalanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingUtil component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBalanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes layout params; with true, the view is added to it.
    return ViewDataBinding.<LayoutLoginBalanceDialogBinding>inflateInternal(inflater, R.layout.layout_login_balance_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLoginBalanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLoginBalanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned root has no layout params from a container yet.
    return ViewDataBinding.<LayoutLoginBalanceDialogBinding>inflateInternal(inflater, R.layout.layout_login_balance_dialog, null, false, component);
  }

  public static LayoutLoginBalanceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLoginBalanceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is to this abstract type; callers reach the views through its public fields.
    return (LayoutLoginBalanceDialogBinding)bind(component, view, R.layout.layout_login_balance_dialog);
  }
}
