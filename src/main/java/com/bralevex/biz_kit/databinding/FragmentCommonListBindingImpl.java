/*
 * Concrete binding for fragment_common_list. A static table gives each view ID a slot, mapBindings
 * fills a 5-slot array from the inflated tree, and the private constructor casts the slots into
 * the base fields; the ConstraintLayout root in slot 0 becomes cLayout. There are no variables or
 * observed fields, so rebinding only moves mDirtyFlags: invalidateAll sets it to 1 and requests a
 * rebind, hasPendingBindings reports it, and executeBindings resets it to 0.
 */
package com.bralevex.biz_kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralevex.biz_kit.R;

public class FragmentCommonListBindingImpl extends FragmentCommonListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so these four IDs take slots 1 to 4 and mapBindings asks for 5
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topBar, 1);
        sViewsWithIds.put(R.id.layoutRefresh, 2);
        sViewsWithIds.put(R.id.mRecylerView, 3);
        sViewsWithIds.put(R.id.layoutEmpty, 4);
    }

    public FragmentCommonListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCommonListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor, not slot order: layoutEmpty is bindings[4]
        // because R.id.layoutEmpty was put with 4, and topBar, slot 1, comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.kotlin.ui.widget.common.empty.EmptyPageView) bindings[4]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[2]
            , (com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView) bindings[3]
            , (com.bralevex.biz_kit.common.views.KYTopBar) bindings[1]
            );
        this.cLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and schedules the first bind.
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
