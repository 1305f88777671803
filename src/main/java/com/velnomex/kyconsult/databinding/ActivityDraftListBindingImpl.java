/*
 * Concrete binding for activity_draft_list. mapBindings fills a five-slot array with the root and
 * four id-bearing views. The constructor casts slots 1 to 4 into the parent's fields and keeps the
 * LinearLayout root in a private field. With no variables or observable fields, rebinding only
 * clears the dirty flag, so the binding is pending from construction until the first
 * executeBindings.
 */
package com.velnomex.kyconsult.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public class ActivityDraftListBindingImpl extends ActivityDraftListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id to slot map; the slot numbers follow the layout, not the parent constructor's
        // parameter order.
        sViewsWithIds.put(R.id.draftListRefresh, 1);
        sViewsWithIds.put(R.id.draftListRecycleView, 2);
        sViewsWithIds.put(R.id.draftListEmpty, 3);
        sViewsWithIds.put(R.id.draftListEmptyHint, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityDraftListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus four ids; for example R.id.draftListEmptyHint goes to slot 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityDraftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed as 3, 4, 2, 1 to match the parent's parameters: draftListEmpty,
        // draftListEmptyHint, draftListRecycleView, draftListRefresh.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView) bindings[2]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[1]
            );
        // The root is slot 0 and has no public field, so it is kept here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the root view to this binding so a later bind on it can find it.
        setRootTag(root);
        // Replaces the all-ones initial flag with 0x1 and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is guarded by the lock on this, because rebinds can run on another thread.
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

    /**
     * No variables exist, so both arguments are ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here; hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
