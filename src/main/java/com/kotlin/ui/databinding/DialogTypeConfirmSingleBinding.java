/*
 * Declares the typed holder for the dialog_type_confirm_single layout, exposing its three
 * FitTextView fields. Callers get an instance from inflate, which creates the layout through
 * ViewDataBinding.inflateInternal, or from bind, which attaches to a view already inflated from
 * that layout. The overloads without a component pass DataBindingUtil.getDefaultComponent(), and
 * DialogTypeConfirmSingleBindingImpl fills the fields from the view tree.
 */
package com.kotlin.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.R;

/**
 * Holds the views of dialog_type_confirm_single that have ids.
 */
public abstract class DialogTypeConfirmSingleBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView title;

  @NonNull
  public final FitTextView desc;

  @NonNull
  public final FitTextView confirmText;

  /**
   * The three views land in final fields, so they stay the same for the life of this binding.
   */
  protected DialogTypeConfirmSingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView title,
      FitTextView desc,
      FitTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.desc = desc;
    this.confirmText = confirmText;
  }

  @NonNull
  public static DialogTypeConfirmSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTypeConfirmSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogTypeConfirmSingleBinding>inflateInternal(inflater, R.layout.dialog_type_confirm_single, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTypeConfirmSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTypeConfirmSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the new view detached and without parent layout parameters.
    return ViewDataBinding.<DialogTypeConfirmSingleBinding>inflateInternal(inflater, R.layout.dialog_type_confirm_single, null, false, component);
  }

  public static DialogTypeConfirmSingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTypeConfirmSingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding by this layout's id and casts it to this type.
    return (DialogTypeConfirmSingleBinding)bind(component, view, R.layout.dialog_type_confirm_single);
  }
}
