/*
 * Typed access to the activity_service_features layout: six of its views are public final fields,
 * and static factories either inflate the layout or wrap a view that is already inflated. Every
 * factory ends in ViewDataBinding.inflateInternal or the superclass's three-argument bind with
 * R.layout.activity_service_features, and the concrete binding found there fills the fields
 * through the protected constructor. Callers then reach views such as saveBtn or flowLayout
 * directly, without looking them up by id.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FlowLayout;
import com.velnomex.kyconsult.R;
import com.bralevex.biz_kit.common.views.KYTopBar;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.common.number.KYFontNumberView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;

public abstract class ActivityServiceFeaturesBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout addFeaturesView;

  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final FitTextView saveBtn;

  @NonNull
  public final KYFontNumberView selectNum;

  @NonNull
  public final KYTopBar topBar;

  /**
   * Takes views that the caller has already located and passes _localFieldCount through to
   * ViewDataBinding. Each field is assigned exactly once here, so it points at the same view for
   * the binding's whole life.
   */
  protected ActivityServiceFeaturesBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RoundLinearLayout addFeaturesView, FlowLayout flowLayout,
      LinearLayout layoutTop, FitTextView saveBtn, KYFontNumberView selectNum, KYTopBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addFeaturesView = addFeaturesView;
    this.flowLayout = flowLayout;
    this.layoutTop = layoutTop;
    this.saveBtn = saveBtn;
    this.selectNum = selectNum;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityServiceFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the process-wide default DataBindingComponent so callers need not pass one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true the inflated root is added to parent. Otherwise parent, which may
    // be null, only supplies layout parameters.
    return ViewDataBinding.<ActivityServiceFeaturesBinding>inflateInternal(inflater, R.layout.activity_service_features, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityServiceFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root that has no container layout parameters, so the
    // caller must add it to a view tree.
    return ViewDataBinding.<ActivityServiceFeaturesBinding>inflateInternal(inflater, R.layout.activity_service_features, null, false, component);
  }

  public static ActivityServiceFeaturesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceFeaturesBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated instead of inflating a new tree. The cast assumes the
    // view came from activity_service_features.
    return (ActivityServiceFeaturesBinding)bind(component, view, R.layout.activity_service_features);
  }
}
