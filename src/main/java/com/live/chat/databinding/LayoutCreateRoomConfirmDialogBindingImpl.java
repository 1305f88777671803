/*
 * Concrete binding for layout_create_room_confirm_dialog. The constructor maps the hierarchy into
 * an 8-slot array in one pass, casts each slot to the parent's field types, and starts a rebind.
 * With no variables or observed fields, binding state is just the dirty flag that invalidateAll
 * sets, executeBindings clears and hasPendingBindings reads.
 */
package com.live.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.chat.R;

public class LayoutCreateRoomConfirmDialogBindingImpl extends LayoutCreateRoomConfirmDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot table: the root takes slot 0 and these seven ids take slots 1 to 7, giving the array
     * size of 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.desc, 2);
        sViewsWithIds.put(R.id.bottomCheckll, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.ruleDesc, 5);
        sViewsWithIds.put(R.id.cancel, 6);
        sViewsWithIds.put(R.id.buyBtn, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutCreateRoomConfirmDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Each view whose id is in sViewsWithIds is placed at its slot; for example, the buy
        // button with R.id.buyBtn ends up in bindings[7].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCreateRoomConfirmDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order matches the parent's alphabetical parameters, so bottomCheckll comes
        // from slot 3 and title, passed last, from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.kotlin.ui.widget.FitTextView) bindings[7]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (com.kotlin.ui.widget.FitTextView) bindings[2]
            , (com.kotlin.ui.widget.FitTextView) bindings[5]
            , (com.kotlin.ui.widget.FitTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag after mapping.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so the binding can be found again from it.
        setRootTag(root);
        // The first rebind is requested here, at the end of construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used because no variable needs its own bit.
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
            // Nothing is bound from expressions, so executing bindings only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist in this layout; the value is ignored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so the empty switch falls through and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
