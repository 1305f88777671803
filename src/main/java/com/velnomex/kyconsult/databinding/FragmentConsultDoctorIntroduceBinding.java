/*
 * Typed handle for the fragment_consult_doctor_introduce layout. It exposes each id-bearing view
 * as a final field, plus six bindable values: three boolean title flags and three strings that
 * drive the specialty section. The static inflate and bind methods pass the layout id to
 * ViewDataBinding, which builds the concrete subclass. Callers then push values through the
 * abstract setters, and the subclass turns them into view updates. The getters only return what
 * those setters last stored, so they read back state rather than the views.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.module.introduce.view.widgets.ConsultIntroduceContentView;
import com.kotlin.ui.widget.common.text.MediumBoldTextView;

/**
 * Abstract because the setters and the binding pass live in the concrete subclass. The constructor
 * is protected, so outside code obtains instances only through the static inflate and bind
 * factories.
 */
public abstract class FragmentConsultDoctorIntroduceBinding extends ViewDataBinding {
  /**
   * Views of the "good at" section: body container, guide view, title and content widget. Every
   * view field is final and assigned once in the constructor, so a rebind never swaps these
   * references.
   */
  @NonNull
  public final ConstraintLayout doctorIntroduceGoodAtBodyContainer;

  @NonNull
  public final ConsultIntroduceContentView doctorIntroduceGoodAtContent;

  @NonNull
  public final View doctorIntroduceGoodAtGuider;

  @NonNull
  public final MediumBoldTextView doctorIntroduceGoodAtTitle;

  /**
   * QA section views. The binding pass never touches doctorIntroduceQAContainer, so anything shown
   * inside it must be added by code outside this class.
   */
  @NonNull
  public final ConstraintLayout doctorIntroduceQABodyContainer;

  @NonNull
  public final LinearLayout doctorIntroduceQAContainer;

  @NonNull
  public final View doctorIntroduceQAGuider;

  @NonNull
  public final MediumBoldTextView doctorIntroduceQATitle;

  /**
   * Specialty section. Only the education, qualifications and receive-training TextViews and
   * Title1 to Title3 are updated by the binding; SpecialtyTitle, Title4 and Psychology stay as
   * inflated.
   */
  @NonNull
  public final ConstraintLayout doctorIntroduceSpecialtyBodyContainer;

  @NonNull
  public final TextView doctorIntroduceSpecialtyEducation;

  @NonNull
  public final View doctorIntroduceSpecialtyGuider;

  @NonNull
  public final ConsultIntroduceContentView doctorIntroduceSpecialtyPsychology;

  @NonNull
  public final TextView doctorIntroduceSpecialtyQualifications;

  @NonNull
  public final TextView doctorIntroduceSpecialtyReceiveTraining;

  @NonNull
  public final MediumBoldTextView doctorIntroduceSpecialtyTitle;

  @NonNull
  public final MediumBoldTextView doctorIntroduceSpecialtyTitle1;

  @NonNull
  public final MediumBoldTextView doctorIntroduceSpecialtyTitle2;

  @NonNull
  public final MediumBoldTextView doctorIntroduceSpecialtyTitle3;

  @NonNull
  public final MediumBoldTextView doctorIntroduceSpecialtyTitle4;

  @NonNull
  public final ConstraintLayout doctorIntroduceWantSayBodyContainer;

  @NonNull
  public final ConsultIntroduceContentView doctorIntroduceWantSayContent;

  @NonNull
  public final View doctorIntroduceWantSayGuider;

  @NonNull
  public final MediumBoldTextView doctorIntroduceWantSayTitle;

  /**
   * Decides whether Title1 is VISIBLE or GONE. As a boolean it starts false, so Title1 is GONE
   * after the first binding pass until something sets it true.
   */
  @Bindable
  protected boolean mQualificationsTitle;

  /**
   * Text for the qualifications TextView. It starts null, and a null value keeps that view
   * VISIBLE; only an empty string hides it.
   */
  @Bindable
  protected String mQualifications;

  /**
   * Same role as mQualificationsTitle, but for Title2.
   */
  @Bindable
  protected boolean mEducationTitle;

  @Bindable
  protected String mEducation;

  /**
   * Same role as mQualificationsTitle, but for Title3.
   */
  @Bindable
  protected boolean mReceiveTrainingTitle;

  @Bindable
  protected String mReceiveTraining;

  /**
   * The subclass must pass the views in exactly this parameter order. Four parameters are plain
   * View and several are MediumBoldTextView, so swapping two of the same type would still compile
   * but wire the wrong view. _localFieldCount goes to the superclass, which uses it to size
   * tracking of observable fields.
   */
  protected FragmentConsultDoctorIntroduceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout doctorIntroduceGoodAtBodyContainer,
      ConsultIntroduceContentView doctorIntroduceGoodAtContent, View doctorIntroduceGoodAtGuider,
      MediumBoldTextView doctorIntroduceGoodAtTitle,
      ConstraintLayout doctorIntroduceQABodyContainer, LinearLayout doctorIntroduceQAContainer,
      View doctorIntroduceQAGuider, MediumBoldTextView doctorIntroduceQATitle,
      ConstraintLayout doctorIntroduceSpecialtyBodyContainer,
      TextView doctorIntroduceSpecialtyEducation, View doctorIntroduceSpecialtyGuider,
      ConsultIntroduceContentView doctorIntroduceSpecialtyPsychology,
      TextView doctorIntroduceSpecialtyQualifications,
      TextView doctorIntroduceSpecialtyReceiveTraining,
      MediumBoldTextView doctorIntroduceSpecialtyTitle,
      MediumBoldTextView doctorIntroduceSpecialtyTitle1,
      MediumBoldTextView doctorIntroduceSpecialtyTitle2,
      MediumBoldTextView doctorIntroduceSpecialtyTitle3,
      MediumBoldTextView doctorIntroduceSpecialtyTitle4,
      ConstraintLayout doctorIntroduceWantSayBodyContainer,
      ConsultIntroduceContentView doctorIntroduceWantSayContent, View doctorIntroduceWantSayGuider,
      MediumBoldTextView doctorIntroduceWantSayTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.doctorIntroduceGoodAtBodyContainer = doctorIntroduceGoodAtBodyContainer;
    this.doctorIntroduceGoodAtContent = doctorIntroduceGoodAtContent;
    this.doctorIntroduceGoodAtGuider = doctorIntroduceGoodAtGuider;
    this.doctorIntroduceGoodAtTitle = doctorIntroduceGoodAtTitle;
    this.doctorIntroduceQABodyContainer = doctorIntroduceQABodyContainer;
    this.doctorIntroduceQAContainer = doctorIntroduceQAContainer;
    this.doctorIntroduceQAGuider = doctorIntroduceQAGuider;
    this.doctorIntroduceQATitle = doctorIntroduceQATitle;
    this.doctorIntroduceSpecialtyBodyContainer = doctorIntroduceSpecialtyBodyContainer;
    this.doctorIntroduceSpecialtyEducation = doctorIntroduceSpecialtyEducation;
    this.doctorIntroduceSpecialtyGuider = doctorIntroduceSpecialtyGuider;
    this.doctorIntroduceSpecialtyPsychology = doctorIntroduceSpecialtyPsychology;
    this.doctorIntroduceSpecialtyQualifications = doctorIntroduceSpecialtyQualifications;
    this.doctorIntroduceSpecialtyReceiveTraining = doctorIntroduceSpecialtyReceiveTraining;
    this.doctorIntroduceSpecialtyTitle = doctorIntroduceSpecialtyTitle;
    this.doctorIntroduceSpecialtyTitle1 = doctorIntroduceSpecialtyTitle1;
    this.doctorIntroduceSpecialtyTitle2 = doctorIntroduceSpecialtyTitle2;
    this.doctorIntroduceSpecialtyTitle3 = doctorIntroduceSpecialtyTitle3;
    this.doctorIntroduceSpecialtyTitle4 = doctorIntroduceSpecialtyTitle4;
    this.doctorIntroduceWantSayBodyContainer = doctorIntroduceWantSayBodyContainer;
    this.doctorIntroduceWantSayContent = doctorIntroduceWantSayContent;
    this.doctorIntroduceWantSayGuider = doctorIntroduceWantSayGuider;
    this.doctorIntroduceWantSayTitle = doctorIntroduceWantSayTitle;
  }

  /**
   * The getters return the stored field, not view state. For example, right after
   * setEducation("x"), getEducation() returns "x" even though the TextView may still show the old
   * text until the scheduled rebind runs.
   */
  public boolean getQualificationsTitle() {
    return mQualificationsTitle;
  }

  public String getQualifications() {
    return mQualifications;
  }

  public boolean getEducationTitle() {
    return mEducationTitle;
  }

  public String getEducation() {
    return mEducation;
  }

  public boolean getReceiveTrainingTitle() {
    return mReceiveTrainingTitle;
  }

  public String getReceiveTraining() {
    return mReceiveTraining;
  }

  /**
   * Each implementation stores the value, marks it dirty, notifies property listeners and requests
   * a rebind. The view changes themselves happen later, in the binding pass.
   */
  public abstract void setQualificationsTitle(boolean qualificationsTitle);

  public abstract void setQualifications(String qualifications);

  public abstract void setEducationTitle(boolean educationTitle);

  public abstract void setEducation(String education);

  public abstract void setReceiveTrainingTitle(boolean receiveTrainingTitle);

  public abstract void setReceiveTraining(String receiveTraining);

  /**
   * Inflates the layout using the default binding component. root supplies layout params, and
   * attachToRoot decides whether the new view is added to root, as with LayoutInflater.
   */
  @NonNull
  public static FragmentConsultDoctorIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the overload above, but with an explicit component. inflateInternal inflates
   * R.layout.fragment_consult_doctor_introduce and returns the binding for its root view.
   */
  @NonNull
  @Deprecated
  public static FragmentConsultDoctorIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentConsultDoctorIntroduceBinding>inflateInternal(inflater, R.layout.fragment_consult_doctor_introduce, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is never attached and gets no parent layout params.
   */
  @NonNull
  public static FragmentConsultDoctorIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentConsultDoctorIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentConsultDoctorIntroduceBinding>inflateInternal(inflater, R.layout.fragment_consult_doctor_introduce, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout, instead of inflating a new one.
   */
  public static FragmentConsultDoctorIntroduceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentConsultDoctorIntroduceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns a plain ViewDataBinding, so the cast narrows it to this type.
    // The layout id tells the library which binding class to build.
    return (FragmentConsultDoctorIntroduceBinding)bind(component, view, R.layout.fragment_consult_doctor_introduce);
  }
}
