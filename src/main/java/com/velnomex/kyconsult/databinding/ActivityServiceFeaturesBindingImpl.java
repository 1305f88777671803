/*
 * Concrete binding for activity_service_features. It collects the inflated view tree into an
 * array, passes six entries to the parent constructor and keeps the root ConstraintLayout for
 * itself. No variables or observable fields are bound, so mDirtyFlags only records whether a
 * rebind was requested: invalidateAll sets it and executeBindings clears it without changing any
 * view.
 */
package com.velnomex.kyconsult.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public class ActivityServiceFeaturesBindingImpl extends ActivityServiceFeaturesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Maps each view id to its slot in the array from mapBindings. Slot 0 is taken by the
        // root, so the numbers start at 1, and the constructor reads each view from its slot; for
        // example, addFeaturesView comes from slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.layoutTop, 2);
        sViewsWithIds.put(R.id.selectNum, 3);
        sViewsWithIds.put(R.id.flowLayout, 4);
        sViewsWithIds.put(R.id.addFeaturesView, 5);
        sViewsWithIds.put(R.id.saveBtn, 6);
    }

    /**
     * Starts with every bit set, so a new instance counts as having pending bindings even before
     * invalidateAll narrows the value to one bit.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityServiceFeaturesBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids in sViewsWithIds, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityServiceFeaturesBindingImpl(DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // The zero means no local observable fields. The casts follow the slot numbers, not the
        // parameter order, so the first argument is slot 5 and the last is slot 1.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[5]
            , (com.kotlin.ui.widget.FlowLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            , (com.kotlin.ui.widget.common.number.KYFontNumberView) bindings[3]
            , (com.bralevex.biz_kit.common.views.KYTopBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's own tag is cleared, and then setRootTag attaches this binding to the root so
        // later lookups from the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Done last, once all fields are set, so the first scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is a long, and its writes are not guaranteed atomic without the lock. It is
        // read and written only under this object's monitor here, in hasPendingBindings and in
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every variableId and value, including null.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view changes here. Clearing the flag makes hasPendingBindings return false until
            // the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }
}
