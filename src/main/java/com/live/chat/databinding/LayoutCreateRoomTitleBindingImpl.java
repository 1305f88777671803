/*
 * Concrete binding for layout_create_room_title. It maps the root and two text views into a 3-slot
 * array, passes the two text views up, and keeps a dirty flag as the only binding state, because
 * the layout declares no variables.
 */
package com.live.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.chat.R;

public class LayoutCreateRoomTitleBindingImpl extends LayoutCreateRoomTitleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The root takes slot 0, itemTitleText slot 1 and numText slot 2, which gives the array length
     * of 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.itemTitleText, 1);
        sViewsWithIds.put(R.id.numText, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCreateRoomTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For this small layout, mapBindings yields bindings[1] for the title text and bindings[2]
        // for the number text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutCreateRoomTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and parameter order agree, so bindings[1] then bindings[2].
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.FitTextView) bindings[1]
            , (com.kotlin.ui.widget.FitTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root LinearLayout's tag once mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for all pending work since there are no variables to track.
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
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to evaluate, so a rebind just clears the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist; any id is accepted and the value is dropped.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no case exists and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
