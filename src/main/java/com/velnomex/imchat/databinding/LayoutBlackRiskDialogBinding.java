/*
 * Keeps typed references to the three id'd views of layout_black_risk_dialog and provides static
 * inflate and bind factories for it. A subclass supplies the views through the protected
 * constructor. Overloads without a component use DataBindingUtil.getDefaultComponent().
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

import com.velnomex.imchat.R;

public abstract class LayoutBlackRiskDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout blackListView;

  @NonNull
  public final AppCompatImageView dismissImg;

  @NonNull
  public final LinearLayout riskView;

  /**
   * blackListView and riskView are both LinearLayout, so passing them in swapped order compiles
   * but binds each field to the other view.
   */
  protected LayoutBlackRiskDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout blackListView, AppCompatImageView dismissImg,
      LinearLayout riskView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blackListView = blackListView;
    this.dismissImg = dismissImg;
    this.riskView = riskView;
  }

  @NonNull
  public static LayoutBlackRiskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBlackRiskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout params, and the inflated view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutBlackRiskDialogBinding>inflateInternal(inflater, R.layout.layout_black_risk_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBlackRiskDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBlackRiskDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated view is left detached, with no parent layout params.
    return ViewDataBinding.<LayoutBlackRiskDialogBinding>inflateInternal(inflater, R.layout.layout_black_risk_dialog, null, false, component);
  }

  public static LayoutBlackRiskDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBlackRiskDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for an existing view of this layout id and narrows it to this type.
    return (LayoutBlackRiskDialogBinding)bind(component, view, R.layout.layout_black_risk_dialog);
  }
}
