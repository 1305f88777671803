/*
 * Abstract data-binding type for the activity_common_report layout. It exposes seven final view
 * references: the text input, the count label, the reason container, the self-harm label, the
 * SortablePhotoLayout, the standard label and the submit label. Static inflate and bind factories
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_common_report. ActivityCommonReportBindingImpl fills the fields through the
 * protected constructor.
 */
package com.dalnotra.kotlin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.R;
import com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout;

public abstract class ActivityCommonReportBinding extends ViewDataBinding {
  @NonNull
  public final EditText commonReportInput;

  @NonNull
  public final TextView commonReportInputNum;

  @NonNull
  public final LinearLayout commonReportReasonContainer;

  @NonNull
  public final AppCompatTextView commonReportSelfHarm;

  @NonNull
  public final SortablePhotoLayout commonReportSortablePhoto;

  @NonNull
  public final TextView commonReportStandard;

  @NonNull
  public final TextView commonReportSubmit;

  /**
   * The argument order must match the order in which ActivityCommonReportBindingImpl casts
   * bindings[1] to bindings[7]. Swapping two parameters of the same type, such as the TextViews,
   * would wire the wrong views without any error.
   */
  protected ActivityCommonReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText commonReportInput, TextView commonReportInputNum, LinearLayout commonReportReasonContainer, AppCompatTextView commonReportSelfHarm, SortablePhotoLayout commonReportSortablePhoto, TextView commonReportStandard, TextView commonReportSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonReportInput = commonReportInput;
    this.commonReportInputNum = commonReportInputNum;
    this.commonReportReasonContainer = commonReportReasonContainer;
    this.commonReportSelfHarm = commonReportSelfHarm;
    this.commonReportSortablePhoto = commonReportSortablePhoto;
    this.commonReportStandard = commonReportStandard;
    this.commonReportSubmit = commonReportSubmit;
  }

  /**
   * attachToRoot true adds the inflated layout to root. False only uses root for layout
   * parameters.
   */
  @NonNull
  public static ActivityCommonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonReportBinding>inflateInternal(inflater, R.layout.activity_common_report, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must add the root view itself.
   */
  @NonNull
  public static ActivityCommonReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommonReportBinding>inflateInternal(inflater, R.layout.activity_common_report, null, false, component);
  }

  /**
   * For a view already inflated from activity_common_report, this returns its binding through the
   * default component.
   */
  @NonNull
  public static ActivityCommonReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommonReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind for this layout id to the report binding type.
    return (ActivityCommonReportBinding)bind(component, view, R.layout.activity_common_report);
  }
}
