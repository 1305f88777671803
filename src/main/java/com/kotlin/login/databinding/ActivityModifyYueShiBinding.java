/*
 * Exposes the three id'd views of activity_modify_yue_shi as public final fields: an EditText et,
 * a back image and a save text view. The static inflate and bind overloads all reach
 * ViewDataBinding helpers with R.layout.activity_modify_yue_shi. The overloads lacking a component
 * pass the default one from DataBindingUtil.
 */
package com.kotlin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.kotlin.login.R;

public abstract class ActivityModifyYueShiBinding extends ViewDataBinding {
  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSave;

  /**
   * The implementing class passes views cast from array slots 1 to 3 in this order, and 0 for
   * _localFieldCount, as the layout declares no observable variables.
   */
  protected ActivityModifyYueShiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et,
      ImageView ivBack,
      TextView tvSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.et = et;
    this.ivBack = ivBack;
    this.tvSave = tvSave;
  }

  @NonNull
  public static ActivityModifyYueShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyYueShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ActivityModifyYueShiBinding>inflateInternal(inflater, R.layout.activity_modify_yue_shi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityModifyYueShiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityModifyYueShiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityModifyYueShiBinding>inflateInternal(inflater, R.layout.activity_modify_yue_shi, null, false, component);
  }

  public static ActivityModifyYueShiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityModifyYueShiBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated activity_modify_yue_shi, whose layout id selects
    // the binding to build.
    return (ActivityModifyYueShiBinding)bind(component, view, R.layout.activity_modify_yue_shi);
  }
}
