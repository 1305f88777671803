/*
 * Concrete binding for layout_control_user. It walks the inflated hierarchy once, using a table
 * from view id to array slot, and hands the views it finds to the parent constructor. The layout
 * has no variables and no observed fields, so the rebind cycle only manages a dirty flag:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package com.live.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.chat.R;

public class LayoutControlUserBindingImpl extends LayoutControlUserBinding {

    /**
     * The layout includes no other layouts, so there is no include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers for mapBindings. Slot 0 is the root and the ids below fill slots 1 to 11, which
     * is why the constructor asks for an array of 12.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.reportParent, 1);
        sViewsWithIds.put(R.id.dismiss, 2);
        sViewsWithIds.put(R.id.kickoutParent, 3);
        sViewsWithIds.put(R.id.leaveMicrophoneParent, 4);
        sViewsWithIds.put(R.id.muteMicrophoneParent, 5);
        sViewsWithIds.put(R.id.muteText, 6);
        sViewsWithIds.put(R.id.inviteMicrophoneParent, 7);
        sViewsWithIds.put(R.id.chatPrivateParent, 8);
        sViewsWithIds.put(R.id.avatarParent, 9);
        sViewsWithIds.put(R.id.avatar, 10);
        sViewsWithIds.put(R.id.nickName, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutControlUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 12-entry array with each view placed in its slot; for example, the
        // view with R.id.avatar lands in bindings[10].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutControlUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order. avatar is
        // passed first yet comes from slot 10, and reportParent is passed last yet comes from slot
        // 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.kotlin.ui.widget.roundview.RoundFrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.kotlin.ui.widget.roundview.RoundFrameLayout) bindings[7]
            , (com.kotlin.ui.widget.roundview.RoundFrameLayout) bindings[3]
            , (com.kotlin.ui.widget.roundview.RoundFrameLayout) bindings[4]
            , (com.kotlin.ui.widget.roundview.RoundFrameLayout) bindings[5]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            , (com.kotlin.ui.widget.FitTextView) bindings[11]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root view's tag once mapBindings has finished with the hierarchy.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the root can later be traced back to its
        // binding.
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind as construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is nothing bound to track separately; it also
                // replaces the all-ones starting value.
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
            // There are no expressions to evaluate, so a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no layout variables, nothing is stored and every variableId gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because no field is observed, so every change report returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
