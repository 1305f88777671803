/*
 * Gives typed, final references to five views of activity_introduce_edit_single: a HeaderView, an
 * AppCompatEditText, a plain View, a TextView and a MediumBoldTextView. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that one layout id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. The library picks the concrete binding from the id, and
 * that binding fills the fields through the protected constructor. The overloads without a
 * component pass DataBindingUtil's default component; the ones marked deprecated take it from the
 * caller. The layout's root view is not among the fields and is reached as the binding's root.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;
import com.kotlin.ui.widget.common.text.MediumBoldTextView;
import com.kotlin.ui.widget.header.HeaderView;

public abstract class ActivityIntroduceEditSingleBinding extends ViewDataBinding {

    /**
     * Set once in the constructor; like every field here it is final and annotated non-null.
     */
    @NonNull

    public final HeaderView saveDoctorIntroduceHeader;

    /**
     * Editable field; text typed into it is read from this view, since no variable is bound to it
     * here.
     */
    @NonNull

    public final AppCompatEditText saveDoctorIntroduceInput;

    /**
     * Typed only as View, so callers can use just the View methods without a cast.
     */
    @NonNull

    public final View saveDoctorIntroduceInputBG;

    /**
     * A plain TextView, kept separate from the input so its text can be set on its own.
     */
    @NonNull

    public final TextView saveDoctorIntroduceInputNum;

    /**
     * Uses the MediumBoldTextView type from the shared widget library rather than a plain
     * TextView.
     */
    @NonNull

    public final MediumBoldTextView saveDoctorIntroduceTitle;

    /**
     * Parameters are assigned in this fixed order, and a concrete caller must pass its views in
     * the same order for each to land in the right field.
     */
    protected ActivityIntroduceEditSingleBinding(Object _bindingComponent, View _root,
        int _localFieldCount, HeaderView saveDoctorIntroduceHeader,
        AppCompatEditText saveDoctorIntroduceInput, View saveDoctorIntroduceInputBG,
        TextView saveDoctorIntroduceInputNum, MediumBoldTextView saveDoctorIntroduceTitle) {
        // The parent receives the component, the root and the local field count; the view fields
        // are set only after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.saveDoctorIntroduceHeader = saveDoctorIntroduceHeader;
        this.saveDoctorIntroduceInput = saveDoctorIntroduceInput;
        this.saveDoctorIntroduceInputBG = saveDoctorIntroduceInputBG;
        this.saveDoctorIntroduceInputNum = saveDoctorIntroduceInputNum;
        this.saveDoctorIntroduceTitle = saveDoctorIntroduceTitle;
    }


    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static ActivityIntroduceEditSingleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityIntroduceEditSingleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All four-argument and three-argument inflates converge here with
        // R.layout.activity_introduce_edit_single.
        return ViewDataBinding.<ActivityIntroduceEditSingleBinding>inflateInternal(inflater, R.layout.activity_introduce_edit_single, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIntroduceEditSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload below, which inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityIntroduceEditSingleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means the layout's root gets no layout parameters from a container.
        return ViewDataBinding.<ActivityIntroduceEditSingleBinding>inflateInternal(inflater, R.layout.activity_introduce_edit_single, null, false, component);
    }

    @NonNull
    public static ActivityIntroduceEditSingleBinding bind(@NonNull View view) {
        // For a view already inflated from activity_introduce_edit_single, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityIntroduceEditSingleBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The library looks up the binding by this layout id, so the cast holds only when view
        // comes from activity_introduce_edit_single.
        return (ActivityIntroduceEditSingleBinding)bind(component, view, R.layout.activity_introduce_edit_single);
    }
}
