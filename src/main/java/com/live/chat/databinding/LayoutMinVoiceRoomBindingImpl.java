/*
 * Ties the one avatar view of the inflated layout to its base binding field. There are no data
 * variables, so the only work is tracking a pending rebind. mapBindings fills a two-slot array
 * from the view tree, with the root in slot 0 and avatar in slot 1 as the static table says, and
 * the constructor casts both. invalidateAll marks the dirty flag and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.live.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.chat.R;

public class LayoutMinVoiceRoomBindingImpl extends LayoutMinVoiceRoomBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
    }
    // views
    @NonNull
    private final com.kotlin.ui.widget.roundview.RoundFrameLayout rootLayout;

    public LayoutMinVoiceRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array length: the root slot plus the one id mapped to slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutMinVoiceRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.rootLayout = (com.kotlin.ui.widget.roundview.RoundFrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The flag word starts with every bit set and is narrowed here to one pending rebind.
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
