/*
 * Exposes the four id'd views of the dialog_select_alias layout as public final fields: a
 * LinearLayout, a RecyclerView and two FitTextViews, tvCancel and tvSetting. The static inflate
 * and bind overloads all finish in ViewDataBinding helpers given R.layout.dialog_select_alias. The
 * ones without a component argument forward DataBindingUtil.getDefaultComponent(). The fields are
 * only available on a binding returned by one of these factories.
 */
package com.kotlin.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.kotlin.login.R;
import com.kotlin.ui.widget.FitTextView;

public abstract class DialogSelectAliasBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FitTextView tvCancel;

  @NonNull
  public final FitTextView tvSetting;

  /**
   * Views arrive already found in the inflated tree, in field order; _localFieldCount is the
   * number of observable fields the base class tracks.
   */
  protected DialogSelectAliasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout ll,
      RecyclerView recyclerView,
      FitTextView tvCancel,
      FitTextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
    this.recyclerView = recyclerView;
    this.tvCancel = tvCancel;
    this.tvSetting = tvSetting;
  }

  @NonNull
  public static DialogSelectAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater.inflate: false keeps the view detached and uses
    // root only for layout parameters.
    return ViewDataBinding.<DialogSelectAliasBinding>inflateInternal(inflater, R.layout.dialog_select_alias, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSelectAliasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSelectAliasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogSelectAliasBinding>inflateInternal(inflater, R.layout.dialog_select_alias, null, false, component);
  }

  public static DialogSelectAliasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSelectAliasBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated dialog_select_alias, since the layout id selects the
    // binding class.
    return (DialogSelectAliasBinding)bind(component, view, R.layout.dialog_select_alias);
  }
}
