/*
 * Gives code typed access to the four LinearLayouts of the layout_more_control_consult layout. The
 * static inflate and bind methods pass the layout id to ViewDataBinding, which returns the
 * concrete subclass. That subclass's constructor casts the views it mapped by id and hands them to
 * the protected constructor here. The base class then owns the root view and the rebind state.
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

import com.velnomex.kyconsult.R;

/**
 * Typed handles to the views of R.layout.layout_more_control_consult. It declares no bindable variables, so it only
 * exposes views and never changes them itself.
 */
public abstract class LayoutMoreControlConsultBinding extends ViewDataBinding {
  /**
   * Comes from slot 1 of the subclass's bindings array, the slot keyed by R.id.closeService.
   */
  @NonNull
  public final LinearLayout closeService;

  @NonNull
  public final LinearLayout getCallHistoryChat;

  @NonNull
  public final LinearLayout getHistoryChat;

  @NonNull
  public final LinearLayout riskService;

  /**
   * Views arrive in field-name order and are stored once in final fields.
   */
  protected LayoutMoreControlConsultBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout closeService, LinearLayout getCallHistoryChat, LinearLayout getHistoryChat, LinearLayout riskService) {
    // The base class keeps the root view and the number of observed fields, which the subclass
    // passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeService = closeService;
    this.getCallHistoryChat = getCallHistoryChat;
    this.getHistoryChat = getHistoryChat;
    this.riskService = riskService;
  }

  @NonNull
  public static LayoutMoreControlConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes whatever default component DataBindingUtil holds, which stays null unless the app set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoreControlConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout params for the root, and the
    // inflated view comes back unattached.
    return ViewDataBinding.<LayoutMoreControlConsultBinding>inflateInternal(inflater, R.layout.layout_more_control_consult, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMoreControlConsultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoreControlConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout params written on the XML root are not applied until the
    // view is added to a parent.
    return ViewDataBinding.<LayoutMoreControlConsultBinding>inflateInternal(inflater, R.layout.layout_more_control_consult, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_more_control_consult layout.
   */
  public static LayoutMoreControlConsultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMoreControlConsultBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to build for the view, and the cast
    // relies on that id mapping to this class.
    return (LayoutMoreControlConsultBinding)bind(component, view, R.layout.layout_more_control_consult);
  }
}
