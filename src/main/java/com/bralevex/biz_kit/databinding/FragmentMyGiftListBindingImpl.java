/*
 * Concrete binding for fragment_my_gift_list. mapBindings fills a 5-slot array from the inflated
 * tree using the ID table. The private constructor casts slots 1 to 4 into the base fields, and
 * slot 0, the ConstraintLayout root, is held in mboundView0. There are no variables or observed
 * fields, so mDirtyFlags is the only rebind state: invalidateAll sets it to 1 and requests a
 * rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.bralevex.biz_kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bralevex.biz_kit.R;

public class FragmentMyGiftListBindingImpl extends FragmentMyGiftListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so these four IDs fill slots 1 to 4 and mapBindings needs 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 1);
        sViewsWithIds.put(R.id.reLayout, 2);
        sViewsWithIds.put(R.id.recylerView, 3);
        sViewsWithIds.put(R.id.layoutEmpty, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMyGiftListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMyGiftListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // reLayout is taken from bindings[2] because R.id.reLayout was put with 2. The 0 means no
        // observable fields are tracked.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.common.empty.EmptyPageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[2]
            , (com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then ties root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
