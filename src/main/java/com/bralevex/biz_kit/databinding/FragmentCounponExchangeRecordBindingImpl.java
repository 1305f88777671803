/*
 * Builds the concrete binding for fragment_counpon_exchange_record. mapBindings walks the inflated
 * tree into a 4-slot array using the ID table. The private constructor casts slots 1 to 3 into the
 * base fields and keeps slot 0, the ConstraintLayout root, in mboundView0. There are no variables
 * or observable fields, so rebinding reduces to a single dirty bit that invalidateAll sets,
 * hasPendingBindings reads and executeBindings clears.
 */
package com.bralevex.biz_kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralevex.biz_kit.R;

public class FragmentCounponExchangeRecordBindingImpl extends FragmentCounponExchangeRecordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three IDs take slots 1 to 3 and slot 0 is kept for the root, which gives the array size
        // 4 passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutRefresh, 1);
        sViewsWithIds.put(R.id.recylerView, 2);
        sViewsWithIds.put(R.id.layoutEmpty, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCounponExchangeRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCounponExchangeRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base argument order differs from slot order: layoutEmpty is slot 3, layoutRefresh is
        // slot 1 and recylerView is slot 2.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.common.empty.EmptyPageView) bindings[3]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[1]
            , (com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1, so hasPendingBindings returns true until the first
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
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
