/*
 * Exposes the close image, confirm text and link text of layout_consult_rule_dialog as final
 * fields, with static inflate and bind entry points that all resolve through that one layout id.
 * The non-deprecated overloads supply DataBindingUtil.getDefaultComponent() and forward to their
 * deprecated twins, which hand the work to ViewDataBinding. LayoutConsultRuleDialogBindingImpl
 * supplies the views by mapping R.id.closeImg, R.id.confirm and R.id.h5Link to slots 1 to 3, with
 * the root in slot 0.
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
import com.kotlin.ui.widget.roundview.RoundTextView;
import com.velnomex.kyconsult.R;

/**
 * Typed handles to the views of R.layout.layout_consult_rule_dialog. It declares no bindable variables, so it only
 * exposes views and never changes them itself.
 */
public abstract class LayoutConsultRuleDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView closeImg;

  @NonNull
  public final RoundTextView confirm;

  @NonNull
  public final FitTextView h5Link;

  /**
   * Views arrive in field-name order and are stored once in final fields.
   */
  protected LayoutConsultRuleDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView closeImg, RoundTextView confirm, FitTextView h5Link) {
    // LayoutConsultRuleDialogBindingImpl passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImg = closeImg;
    this.confirm = confirm;
    this.h5Link = h5Link;
  }

  @NonNull
  public static LayoutConsultRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConsultRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout params. With true, the inflated
    // view is also added to the parent.
    return ViewDataBinding.<LayoutConsultRuleDialogBinding>inflateInternal(inflater, R.layout.layout_consult_rule_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConsultRuleDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConsultRuleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the view comes back detached and without parent layout params.
    return ViewDataBinding.<LayoutConsultRuleDialogBinding>inflateInternal(inflater, R.layout.layout_consult_rule_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_consult_rule_dialog layout.
   */
  public static LayoutConsultRuleDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConsultRuleDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves through the inherited ViewDataBinding.bind with this layout's id, then narrows the
    // result to this type.
    return (LayoutConsultRuleDialogBinding)bind(component, view, R.layout.layout_consult_rule_dialog);
  }
}
