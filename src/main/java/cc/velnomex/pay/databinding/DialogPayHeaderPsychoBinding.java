/*
 * Abstract binding for the dialog_pay_header_psycho layout, keeping final references to five of
 * its views: the layoutPsycho container, an image, a title, a price number view and an
 * original-price text. Static factories inflate the layout by its fixed id or bind an existing
 * view from it. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads, which call ViewDataBinding. The concrete subclass decides
 * which inflated view fills each field.
 */
package cc.velnomex.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.R;

import com.kotlin.ui.widget.common.number.KYNumberView;

public abstract class DialogPayHeaderPsychoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final ConstraintLayout layoutPsycho;

  @NonNull
  public final KYNumberView numberViewPrice;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvTitle;

  protected DialogPayHeaderPsychoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivPhoto, ConstraintLayout layoutPsycho, KYNumberView numberViewPrice,
      TextView tvOriginPrice, TextView tvTitle) {
    // ViewDataBinding gets the component, root and observed-field count first, and then each view
    // argument is kept in its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPhoto = ivPhoto;
    this.layoutPsycho = layoutPsycho;
    this.numberViewPrice = numberViewPrice;
    this.tvOriginPrice = tvOriginPrice;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPayHeaderPsychoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards the call unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayHeaderPsychoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the fixed psycho header layout and returns its typed binding.
    return ViewDataBinding.<DialogPayHeaderPsychoBinding>inflateInternal(inflater, R.layout.dialog_pay_header_psycho, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayHeaderPsychoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated without a parent, so the root view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayHeaderPsychoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayHeaderPsychoBinding>inflateInternal(inflater, R.layout.dialog_pay_header_psycho, null, false, component);
  }

  public static DialogPayHeaderPsychoBinding bind(@NonNull View view) {
    // Binds an already inflated psycho header view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayHeaderPsychoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the implementation, and the cast narrows the result to this type.
    return (DialogPayHeaderPsychoBinding)bind(component, view, R.layout.dialog_pay_header_psycho);
  }
}
