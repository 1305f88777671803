/*
 * Gives typed, final references to three views of activity_introduce_edit_qa: two LinearLayouts,
 * named as an add control and a body container, and a HeaderView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind with it. The library resolves the concrete binding from that id. That
 * binding fills the fields through the protected constructor, in its parameter order.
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
import com.kotlin.ui.widget.header.HeaderView;

public abstract class ActivityIntroduceEditQaBinding extends ViewDataBinding {

    /**
     * Filled from slot 3 of the mapped views.
     */
    @NonNull

    public final LinearLayout editIntroduceQAAdd;

    /**
     * Filled from slot 2; it shares the LinearLayout type with editIntroduceQAAdd, so swapped
     * slots would still cast.
     */
    @NonNull

    public final LinearLayout editIntroduceQABodyContainer;

    @NonNull

    public final HeaderView editIntroduceQAHeader;

    /**
     * Two parameters share LinearLayout, so the compiler cannot catch them being passed in the
     * wrong order.
     */
    protected ActivityIntroduceEditQaBinding(Object _bindingComponent, View _root,
        int _localFieldCount, LinearLayout editIntroduceQAAdd,
        LinearLayout editIntroduceQABodyContainer, HeaderView editIntroduceQAHeader) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editIntroduceQAAdd = editIntroduceQAAdd;
        this.editIntroduceQABodyContainer = editIntroduceQABodyContainer;
        this.editIntroduceQAHeader = editIntroduceQAHeader;
    }


    /**
     * With attachToRoot false, root only supplies layout parameters.
     */
    @NonNull
    public static ActivityIntroduceEditQaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityIntroduceEditQaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads converge here with R.layout.activity_introduce_edit_qa.
        return ViewDataBinding.<ActivityIntroduceEditQaBinding>inflateInternal(inflater, R.layout.activity_introduce_edit_qa, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityIntroduceEditQaBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload below, with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityIntroduceEditQaBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent leaves the layout's root without parent layout parameters.
        return ViewDataBinding.<ActivityIntroduceEditQaBinding>inflateInternal(inflater, R.layout.activity_introduce_edit_qa, null, false, component);
    }

    @NonNull
    public static ActivityIntroduceEditQaBinding bind(@NonNull View view) {
        // For a view already inflated from activity_introduce_edit_qa.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityIntroduceEditQaBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when view was inflated from activity_introduce_edit_qa.
        return (ActivityIntroduceEditQaBinding)bind(component, view, R.layout.activity_introduce_edit_qa);
    }
}
