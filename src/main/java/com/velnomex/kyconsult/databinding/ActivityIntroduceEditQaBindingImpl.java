/*
 * Concrete binding for activity_introduce_edit_qa. mapBindings fills a four-slot array with the
 * root and three id-bearing views. The constructor casts slots 1 to 3 into the parent's fields and
 * keeps the LinearLayout root privately. With no variables or observable fields, a rebind only
 * clears the dirty flag. The binding reports pending bindings from construction until the first
 * executeBindings.
 */
package com.velnomex.kyconsult.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public class ActivityIntroduceEditQaBindingImpl extends ActivityIntroduceEditQaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id to slot map; slot 0 is left for the root.
        sViewsWithIds.put(R.id.editIntroduceQAHeader, 1);
        sViewsWithIds.put(R.id.editIntroduceQABodyContainer, 2);
        sViewsWithIds.put(R.id.editIntroduceQAAdd, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityIntroduceEditQaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus three ids; for example R.id.editIntroduceQAAdd goes to slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityIntroduceEditQaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 2, 1 are passed in the parent's order: editIntroduceQAAdd,
        // editIntroduceQABodyContainer, editIntroduceQAHeader.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.kotlin.ui.widget.header.HeaderView) bindings[1]
            );
        // The root is slot 0 and has no public field, so it is held here.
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
