/*
 * Gives code typed access to the four views of the layout_service_product_item_view layout: two
 * FitTextViews, an image and a RoundLinearLayout. A caller gets an instance from inflate or bind,
 * which pass the layout id to ViewDataBinding. The concrete subclass then casts the views it
 * mapped by id and hands them to the protected constructor here.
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

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.velnomex.kyconsult.R;

/**
 * Typed handles to the views of R.layout.layout_service_product_item_view. It declares no bindable variables, so it only
 * exposes views and never changes them itself.
 */
public abstract class LayoutServiceProductItemViewBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView discountText;

  @NonNull
  public final AppCompatImageView iconImg;

  @NonNull
  public final FitTextView serviceProductDesc;

  /**
   * Comes from slot 4 of the subclass's bindings array, keyed by R.id.serviceProductView, while
   * the root itself sits in slot 0 and has no field.
   */
  @NonNull
  public final RoundLinearLayout serviceProductView;

  /**
   * Views arrive in field-name order and are stored once in final fields.
   */
  protected LayoutServiceProductItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FitTextView discountText, AppCompatImageView iconImg, FitTextView serviceProductDesc, RoundLinearLayout serviceProductView) {
    // The subclass passes 0 here, so the base class tracks no observed fields for this layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.discountText = discountText;
    this.iconImg = iconImg;
    this.serviceProductDesc = serviceProductDesc;
    this.serviceProductView = serviceProductView;
  }

  @NonNull
  public static LayoutServiceProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Ends in the four-argument overload with the default component, which is null unless the app
    // set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutServiceProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null but attachToRoot is false, the parent only shapes the root's layout
    // params and the view is returned detached.
    return ViewDataBinding.<LayoutServiceProductItemViewBinding>inflateInternal(inflater, R.layout.layout_service_product_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutServiceProductItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutServiceProductItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back with no parent.
    return ViewDataBinding.<LayoutServiceProductItemViewBinding>inflateInternal(inflater, R.layout.layout_service_product_item_view, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_service_product_item_view layout.
   */
  public static LayoutServiceProductItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutServiceProductItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding type to build, and the cast depends on that id mapping to
    // this class.
    return (LayoutServiceProductItemViewBinding)bind(component, view, R.layout.layout_service_product_item_view);
  }
}
