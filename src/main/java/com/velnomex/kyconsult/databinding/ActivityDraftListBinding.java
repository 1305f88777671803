/*
 * Gives typed, final references to four views of activity_draft_list: a LinearLayout and a
 * TextView named as an empty state, an MRecyclerView and an MRefreshLayout. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind with it. The library resolves the concrete binding from the id. The
 * concrete binding fills the fields through the protected constructor in its parameter order, not
 * in the order the layout lists the views.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.velnomex.kyconsult.R;

public abstract class ActivityDraftListBinding extends ViewDataBinding {

    /**
     * Container whose view is taken from slot 3 of the mapped views by the concrete binding.
     */
    @NonNull

    public final LinearLayout draftListEmpty;

    /**
     * Text view inside that container, taken from slot 4.
     */
    @NonNull

    public final TextView draftListEmptyHint;

    @NonNull

    public final MRecyclerView draftListRecycleView;

    @NonNull

    public final MRefreshLayout draftListRefresh;

    /**
     * Parameter order is fixed and both concrete callers and this class depend on it; reordering
     * would cast views into the wrong fields.
     */
    protected ActivityDraftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LinearLayout draftListEmpty, TextView draftListEmptyHint, MRecyclerView draftListRecycleView,
        MRefreshLayout draftListRefresh) {
        super(_bindingComponent, _root, _localFieldCount);
        this.draftListEmpty = draftListEmpty;
        this.draftListEmptyHint = draftListEmptyHint;
        this.draftListRecycleView = draftListRecycleView;
        this.draftListRefresh = draftListRefresh;
    }


    /**
     * With attachToRoot false, root only supplies layout parameters and the inflated view is not
     * added to it.
     */
    @NonNull
    public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // All inflate overloads converge here with R.layout.activity_draft_list.
        return ViewDataBinding.<ActivityDraftListBinding>inflateInternal(inflater, R.layout.activity_draft_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the overload below, which inflates with no parent and no attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @NonNull
    @Deprecated
    public static ActivityDraftListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the layout's root gets no layout parameters from a container.
        return ViewDataBinding.<ActivityDraftListBinding>inflateInternal(inflater, R.layout.activity_draft_list, null, false, component);
    }

    @NonNull
    public static ActivityDraftListBinding bind(@NonNull View view) {
        // For a view already inflated from activity_draft_list, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static ActivityDraftListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast holds only when view was inflated from activity_draft_list, since the lookup is
        // by that id.
        return (ActivityDraftListBinding)bind(component, view, R.layout.activity_draft_list);
    }
}
