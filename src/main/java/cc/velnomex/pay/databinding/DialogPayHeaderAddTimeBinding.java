/*
 * Abstract binding for the dialog_pay_header_add_time layout. It keeps final references to seven
 * views of that layout and offers static factories that either inflate the layout or wrap a view
 * already inflated from it. Each factory without a component argument fetches DataBindingUtil's
 * default component and delegates to the deprecated overload that takes one. That overload passes
 * the fixed layout id to ViewDataBinding. The concrete subclass that calls the protected
 * constructor decides which inflated view goes into which field.
 */
package cc.velnomex.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.R;

import com.dalnotra.kotlin.widget.MediumBoldTextView;

public abstract class DialogPayHeaderAddTimeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final LinearLayout layoutConsultAddTime;

  @NonNull
  public final LinearLayout layoutProductContainer;

  @NonNull
  public final MediumBoldTextView tvAddTimeTitle;

  @NonNull
  public final TextView tvConsultProductDes;

  @NonNull
  public final TextView tvConsultProductPrice;

  @NonNull
  public final View vLine;

  protected DialogPayHeaderAddTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout4, LinearLayout layoutConsultAddTime,
      LinearLayout layoutProductContainer, MediumBoldTextView tvAddTimeTitle,
      TextView tvConsultProductDes, TextView tvConsultProductPrice, View vLine) {
    // The superclass receives the component, root and observed-field count before any view field
    // is set, and each view is then stored in its field as given.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout4 = constraintLayout4;
    this.layoutConsultAddTime = layoutConsultAddTime;
    this.layoutProductContainer = layoutProductContainer;
    this.tvAddTimeTitle = tvAddTimeTitle;
    this.tvConsultProductDes = tvConsultProductDes;
    this.tvConsultProductPrice = tvConsultProductPrice;
    this.vLine = vLine;
  }

  @NonNull
  public static DialogPayHeaderAddTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root, and the returned binding still refers
    // to its views.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayHeaderAddTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding already typed, so no cast
    // is needed here.
    return ViewDataBinding.<DialogPayHeaderAddTimeBinding>inflateInternal(inflater, R.layout.dialog_pay_header_add_time, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayHeaderAddTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller has to place the returned root view in a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayHeaderAddTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayHeaderAddTimeBinding>inflateInternal(inflater, R.layout.dialog_pay_header_add_time, null, false, component);
  }

  public static DialogPayHeaderAddTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayHeaderAddTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the matching implementation, and the result is cast to
    // this abstract type.
    return (DialogPayHeaderAddTimeBinding)bind(component, view, R.layout.dialog_pay_header_add_time);
  }
}
