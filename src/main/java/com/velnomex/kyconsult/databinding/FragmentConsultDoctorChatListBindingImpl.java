/*
 * Fills FragmentConsultDoctorChatListBinding from an inflated tree. chatListRecycleView sits in
 * slot 1 and chatListEmpty in slot 2, and the root RelativeLayout in slot 0 is kept privately
 * because the superclass has no field for it. One dirty bit is set by invalidateAll and cleared by
 * executeBindings, and no view values change.
 */
package com.velnomex.kyconsult.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.velnomex.kyconsult.R;

public class FragmentConsultDoctorChatListBindingImpl extends FragmentConsultDoctorChatListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers: chatListRecycleView is 1 and chatListEmpty is 2. Slot 0 is the root, so
        // the array size passed below is 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.chatListRecycleView, 1);
        sViewsWithIds.put(R.id.chatListEmpty, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentConsultDoctorChatListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 is the root plus two id-mapped views, and bindings[2] would fail with a smaller
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentConsultDoctorChatListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed as 2 and then 1 because the superclass takes chatListEmpty before
        // chatListRecycleView.
        super(bindingComponent, root, 0
            , (NestedScrollView) bindings[2]
            , (MRecyclerView) bindings[1]
            );
        // The root has no public field, so it is held here and its plain tag is cleared before
        // setRootTag attaches the binding.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined flag, and any nonzero value counts as pending.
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
        // With no variables, every id returns true and the argument is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock; there is nothing else to bind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
