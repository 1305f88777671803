/*
 * Abstract binding for the dialog_pay_header_consult layout, holding final references to seven of
 * its views, among them the layoutConsult container, a price number view and the doctor image and
 * text views. Static factories either inflate the layout by its fixed id or attach this binding
 * type to a view already inflated from it. The overloads without a component fetch
 * DataBindingUtil's default one and forward it to the deprecated overloads, which make the single
 * call into ViewDataBinding. A concrete subclass supplies the views through the protected
 * constructor.
 */
package cc.velnomex.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.R;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.common.number.KYNumberView;

public abstract class DialogPayHeaderConsultBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDoctorPhoto;

  @NonNull
  public final AppCompatImageView ivDoctorVipPhoto;

  @NonNull
  public final ConstraintLayout layoutConsult;

  @NonNull
  public final KYNumberView numberViewConsultPrice;

  @NonNull
  public final FitTextView tvConsultDes;

  @NonNull
  public final TextView tvDoctorNickname;

  @NonNull
  public final AppCompatTextView tvOriginPrice;

  protected DialogPayHeaderConsultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivDoctorPhoto,
      AppCompatImageView ivDoctorVipPhoto, ConstraintLayout layoutConsult,
      KYNumberView numberViewConsultPrice, FitTextView tvConsultDes, TextView tvDoctorNickname,
      AppCompatTextView tvOriginPrice) {
    // The component, root and observed-field count go to ViewDataBinding first, and each view
    // argument is then stored unchanged in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDoctorPhoto = ivDoctorPhoto;
    this.ivDoctorVipPhoto = ivDoctorVipPhoto;
    this.layoutConsult = layoutConsult;
    this.numberViewConsultPrice = numberViewConsultPrice;
    this.tvConsultDes = tvConsultDes;
    this.tvDoctorNickname = tvDoctorNickname;
    this.tvOriginPrice = tvOriginPrice;
  }

  @NonNull
  public static DialogPayHeaderConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the library's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayHeaderConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed consult header layout and, when attachToRoot is true, adds it to root.
    return ViewDataBinding.<DialogPayHeaderConsultBinding>inflateInternal(inflater, R.layout.dialog_pay_header_consult, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPayHeaderConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must insert the returned root view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPayHeaderConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogPayHeaderConsultBinding>inflateInternal(inflater, R.layout.dialog_pay_header_consult, null, false, component);
  }

  public static DialogPayHeaderConsultBinding bind(@NonNull View view) {
    // Wraps a view that was inflated from the consult header layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPayHeaderConsultBinding bind(@NonNull View view, @Nullable Object component) {
    // The library resolves the implementation from the layout id, and the cast narrows the result
    // to this type.
    return (DialogPayHeaderConsultBinding)bind(component, view, R.layout.dialog_pay_header_consult);
  }
}
