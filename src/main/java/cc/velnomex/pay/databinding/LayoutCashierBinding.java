/*
 * Abstract binding for the layout_cashier layout, which combines plain views with three child
 * bindings for the psycho, consult and add-time headers that it includes. The children are exposed
 * as fields of their own binding types, so a header's views are reached through them, for example
 * layoutConsult.tvDoctorNickname. Static factories inflate the layout by its fixed id or bind an
 * existing view. The overloads without a component forward DataBindingUtil's default component to
 * the deprecated ones.
 */
package cc.velnomex.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.R;
import cc.velnomex.pay.widgets.KYPayView;

public abstract class LayoutCashierBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout fl;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * This field and the two other header fields hold whole bindings, each with its own views and
   * rebind state, rather than single views.
   */
  @Nullable
  public final DialogPayHeaderConsultBinding layoutConsult;

  @Nullable
  public final DialogPayHeaderAddTimeBinding layoutConsultAddTime;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final DialogPayHeaderPsychoBinding layoutPsycho;

  @NonNull
  public final KYPayView payView;

  protected LayoutCashierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout fl, AppCompatImageView ivClose, DialogPayHeaderConsultBinding layoutConsult,
      DialogPayHeaderAddTimeBinding layoutConsultAddTime, LinearLayout layoutHeader,
      DialogPayHeaderPsychoBinding layoutPsycho, KYPayView payView) {
    // The superclass gets the component, root and observed-field count, and the views and child
    // bindings are then stored as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.fl = fl;
    this.ivClose = ivClose;
    this.layoutConsult = layoutConsult;
    this.layoutConsultAddTime = layoutConsultAddTime;
    this.layoutHeader = layoutHeader;
    this.layoutPsycho = layoutPsycho;
    this.payView = payView;
  }

  @NonNull
  public static LayoutCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the cashier layout, which in turn inflates the three header layouts inside it.
    return ViewDataBinding.<LayoutCashierBinding>inflateInternal(inflater, R.layout.layout_cashier, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCashierBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCashierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutCashierBinding>inflateInternal(inflater, R.layout.layout_cashier, null, false, component);
  }

  public static LayoutCashierBinding bind(@NonNull View view) {
    // Binds an existing cashier view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCashierBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the implementation, and the cast narrows the result to this type.
    return (LayoutCashierBinding)bind(component, view, R.layout.layout_cashier);
  }
}
