/*
 * Gives typed, final references to six views of activity_great_skills: two FitTextViews, a
 * CommonToolBar, a RecyclerView, a KYFontNumberView and a LinearLayout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind with it. The library resolves the concrete binding from that id. The
 * concrete binding fills the fields through the protected constructor. The layout's root is not
 * exposed here, so callers reach it through the root view of the binding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.velnomex.kyconsult.R;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.common.number.KYFontNumberView;
import com.kotlin.ui.widget.toolbar.CommonToolBar;

public abstract class ActivityGreatSkillsBinding extends ViewDataBinding {

    /**
     * Filled from slot 5 of the mapped views; the same FitTextView type as saveBtn, so a swapped
     * slot would still cast without error.
     */
    @NonNull

    public final FitTextView changeDesc;

    @NonNull

    public final CommonToolBar commonToolbar;

    /**
     * Plain RecyclerView from slot 4, unlike the MRecyclerView used in the list layouts.
     */
    @NonNull

    public final RecyclerView recy;

    @NonNull

    public final FitTextView saveBtn;

    /**
     * Filled from slot 3 of the mapped views.
     */
    @NonNull

    public final KYFontNumberView selectNum;

    /**
     * A LinearLayout from slot 2, despite sharing its name with the KYTopBar field of another
     * binding.
     */
    @NonNull

    public final LinearLayout topBar;

    /**
     * Parameter order must match the concrete caller's casts; two parameters share FitTextView, so
     * the compiler cannot catch them being swapped.
     */
    protected ActivityGreatSkillsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FitTextView changeDesc, CommonToolBar commonToolbar, RecyclerView recy, FitTextView saveBtn,
        KYFontNumberView selectNum, LinearLayout topBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeDesc = changeDesc;
        this.commonToolbar = commonToolbar;
        this.recy = recy;
        this.saveBtn = saveBtn;
        this.selectNum = selectNum;
        this.topBar = topBar;
    }


    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityGreatSkillsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityGreatSkillsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads converge here with R.layout.activity_great_skills.
        return ViewDataBinding.<ActivityGreatSkillsBinding>inflateInternal(inflater, R.layout.activity_great_skills, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityGreatSkillsBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload below, with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityGreatSkillsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent leaves the layout's root without parent layout parameters.
        return ViewDataBinding.<ActivityGreatSkillsBinding>inflateInternal(inflater, R.layout.activity_great_skills, null, false, component);
    }

    @NonNull
    public static ActivityGreatSkillsBinding bind(@NonNull View view) {
        // For a view already inflated from activity_great_skills.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityGreatSkillsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when view was inflated from activity_great_skills.
        return (ActivityGreatSkillsBinding)bind(component, view, R.layout.activity_great_skills);
    }
}
