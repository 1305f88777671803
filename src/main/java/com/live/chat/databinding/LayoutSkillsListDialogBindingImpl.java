/*
 * Fills the skills list dialog binding by finding nine views by id under a LinearLayout root and
 * handing them to the superclass. A single dirty flag marks whether a rebind is pending; since no
 * variables or observed fields exist, a rebind only clears it.
 */
package com.live.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public class LayoutSkillsListDialogBindingImpl extends LayoutSkillsListDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 follow this put order; slot 0 is the root.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.hostTop, 2);
        sViewsWithIds.put(R.id.closeBuySkills, 3);
        sViewsWithIds.put(R.id.chatSkills, 4);
        sViewsWithIds.put(R.id.hostDismiss, 5);
        sViewsWithIds.put(R.id.userTop, 6);
        sViewsWithIds.put(R.id.userTitle, 7);
        sViewsWithIds.put(R.id.userDismiss, 8);
        sViewsWithIds.put(R.id.emptyRecyclerView, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutSkillsListDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 is nine mapped ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutSkillsListDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order: chatSkills from slot 4,
        // closeBuySkills from 3, and hostTop, top and userTop from 2, 1 and 6.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.FitTextView) bindings[4]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[3]
            , (com.kotlin.ui.widget.empty.EmptyRecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.kotlin.ui.widget.FitTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared here, then setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled pass finds a full binding.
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
                // Any nonzero flag, including the initial all-ones value, means a pass is still
                // due.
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
        // Nothing is observed, so field changes never mark the binding dirty.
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
