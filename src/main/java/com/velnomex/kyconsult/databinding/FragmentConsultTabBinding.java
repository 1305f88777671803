/*
 * Gives typed access to the fragment_consult_tab layout, whose one exposed view is the
 * ConstraintLayout field LayoutSubViewContainer, set once by the protected constructor. The
 * inflate overloads all end in ViewDataBinding.inflateInternal with R.layout.fragment_consult_tab,
 * using the default component when the caller passes none. bind wraps a view already inflated from
 * that layout.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public abstract class FragmentConsultTabBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout LayoutSubViewContainer;

  /**
   * A subclass passes the already cast container. _localFieldCount sizes the superclass's table of
   * observed fields.
   */
  protected FragmentConsultTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout LayoutSubViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.LayoutSubViewContainer = LayoutSubViewContainer;
  }

  @NonNull
  public static FragmentConsultTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and without container
    // LayoutParams.
    return ViewDataBinding.<FragmentConsultTabBinding>inflateInternal(inflater, R.layout.fragment_consult_tab, null, false, component);
  }

  @NonNull
  public static FragmentConsultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentConsultTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated view. The binding is returned either
    // way.
    return ViewDataBinding.<FragmentConsultTabBinding>inflateInternal(inflater, R.layout.fragment_consult_tab, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentConsultTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsultTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from fragment_consult_tab.
    return (FragmentConsultTabBinding)bind(component, view, R.layout.fragment_consult_tab);
  }
}
