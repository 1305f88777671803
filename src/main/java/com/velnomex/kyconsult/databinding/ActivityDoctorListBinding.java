/*
 * Gives typed, final references to four views of the activity_doctor_list layout: a
 * ConstraintLayout, an MRefreshLayout, an MRecyclerView and a KYTopBar. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that one layout id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. The library resolves the concrete binding from that id,
 * and that binding fills these fields. The shorter overloads differ from the annotated deprecated
 * ones only in passing DataBindingUtil's default component.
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

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.velnomex.kyconsult.R;
import com.bralevex.biz_kit.common.views.KYTopBar;

public abstract class ActivityDoctorListBinding extends ViewDataBinding {

    /**
     * Root of the layout; the concrete binding fills it from slot 0 of its mapped views.
     */
    @NonNull

    public final ConstraintLayout cLayout;

    @NonNull

    public final MRefreshLayout layoutRefresh;

    @NonNull

    public final MRecyclerView mRecylerView;

    @NonNull

    public final KYTopBar topBar;

    /**
     * Each view is assigned once and the fields are final, so they keep pointing at the views
     * found at construction for the binding's whole life; _localFieldCount goes to the parent
     * unchanged.
     */
    protected ActivityDoctorListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout cLayout, MRefreshLayout layoutRefresh, MRecyclerView mRecylerView,
        KYTopBar topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cLayout = cLayout;
        this.layoutRefresh = layoutRefresh;
        this.mRecylerView = mRecylerView;
        this.topBar = topBar;
    }


    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Overloads converge here, so changing the layout resource only needs this id and the ones
        // below.
        return ViewDataBinding.<ActivityDoctorListBinding>inflateInternal(inflater, R.layout.activity_doctor_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload below, which inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityDoctorListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent means the root view of the layout gets no layout parameters from a
        // container.
        return ViewDataBinding.<ActivityDoctorListBinding>inflateInternal(inflater, R.layout.activity_doctor_list, null, false, component);
    }

    @NonNull
    public static ActivityDoctorListBinding bind(@NonNull View view) {
        // For a view already inflated from activity_doctor_list, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityDoctorListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The library looks up the binding class by this layout id, so the cast holds only when
        // view comes from that layout.
        return (ActivityDoctorListBinding)bind(component, view, R.layout.activity_doctor_list);
    }
}
