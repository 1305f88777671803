/*
 * Gives code typed access to the five views of the layout_service_type_item_view layout: a
 * LinearLayout, two FitTextViews, an image and a RoundLinearLayout. Inflate and bind pass the
 * layout id to ViewDataBinding. The concrete subclass built from it casts the views in slots 1 to
 * 5 of its bindings array and passes them, in that order, to the protected constructor here.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.velnomex.kyconsult.R;

/**
 * Typed handles to the views of R.layout.layout_service_type_item_view. It declares no bindable variables, so it only
 * exposes views and never changes them itself.
 */
public abstract class LayoutServiceTypeItemViewBinding extends ViewDataBinding {
  /**
   * Filled from slot 1 while serviceStatusText comes from slot 2, so the container and its text
   * are separate handles.
   */
  @NonNull
  public final LinearLayout serviceStatus;

  @NonNull
  public final FitTextView serviceStatusText;

  @NonNull
  public final FitTextView serviceTypeDesc;

  @NonNull
  public final AppCompatImageView serviceTypeIcon;

  @NonNull
  public final RoundLinearLayout serviceTypeView;

  /**
   * Views arrive in field-name order and are stored once in final fields.
   */
  protected LayoutServiceTypeItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout serviceStatus, FitTextView serviceStatusText, FitTextView serviceTypeDesc, AppCompatImageView serviceTypeIcon, RoundLinearLayout serviceTypeView) {
    // The view fields are still null while this base constructor runs, since they are assigned
    // only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceStatus = serviceStatus;
    this.serviceStatusText = serviceStatusText;
    this.serviceTypeDesc = serviceTypeDesc;
    this.serviceTypeIcon = serviceTypeIcon;
    this.serviceTypeView = serviceTypeView;
  }

  @NonNull
  public static LayoutServiceTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so both non-deprecated inflate paths reach
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutServiceTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root the view is added to root, and with a null root
    // the flag has no effect.
    return ViewDataBinding.<LayoutServiceTypeItemViewBinding>inflateInternal(inflater, R.layout.layout_service_type_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutServiceTypeItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutServiceTypeItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the view returned has no parent and its XML layout params
    // wait until it is added.
    return ViewDataBinding.<LayoutServiceTypeItemViewBinding>inflateInternal(inflater, R.layout.layout_service_type_item_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_service_type_item_view layout.
   */
  public static LayoutServiceTypeItemViewBinding bind(@NonNull View view) {
    // Uses the default component, which is null unless the app set one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutServiceTypeItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by layout id, and the cast relies on that id mapping to this class.
    return (LayoutServiceTypeItemViewBinding)bind(component, view, R.layout.layout_service_type_item_view);
  }
}
