/*
 * Maps the float_video_call_global tree into its superclass. The root FrameLayout is slot 0,
 * fl_small_video slot 1 and iv_icon slot 2, and they are cast in that order into flBigVideo,
 * flSmallVideo and ivIcon. mDirtyFlags holds one bit: the constructor's invalidateAll sets it and
 * executeBindings clears it, with no view updates in between.
 */
package com.velnomex.kyconsult.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public class FloatVideoCallGlobalBindingImpl extends FloatVideoCallGlobalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 and 2. Slot 0 goes to the root, and the array size of 3 passed below
        // must cover slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fl_small_video, 1);
        sViewsWithIds.put(R.id.iv_icon, 2);
    }

    public FloatVideoCallGlobalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FloatVideoCallGlobalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (ImageFilterView) bindings[2]
            );
        // flBigVideo is the root here. Its plain tag is cleared before setRootTag attaches this
        // binding to root.
        this.flBigVideo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x1 rather than OR-ing because the flag map has only one bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings write
            // under.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
