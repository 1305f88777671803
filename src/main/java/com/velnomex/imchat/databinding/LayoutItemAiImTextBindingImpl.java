/*
 * Builds the binding for the AI text item layout. A single mapBindings pass over the view tree
 * collects the root and the seven views that carry ids, and the constructor hands them to the
 * parent's fields. The layout declares no variables and observes no fields, so the dirty flag only
 * records whether a rebind has been requested. executeBindings just clears that flag.
 */
package com.velnomex.imchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public class LayoutItemAiImTextBindingImpl extends LayoutItemAiImTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; index 0 is kept for the root, so
        // ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topFrameLayout, 1);
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.imHeaderView, 3);
        sViewsWithIds.put(R.id.imTextView, 4);
        sViewsWithIds.put(R.id.imMsgStatusView, 5);
        sViewsWithIds.put(R.id.timesErrorView, 6);
        sViewsWithIds.put(R.id.bottomFrameLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundRootView;

    public LayoutItemAiImTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at index 0 plus the seven ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutItemAiImTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no local fields are observed. bindings[7] comes first because the parent
        // takes bottomFrameLayout first, even though that view has the last index in the layout
        // order.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.velnomex.imchat.widget.IMHeaderView) bindings[3]
            , (com.kotlin.ui.widget.im.IMMsgStatusView) bindings[5]
            , (com.velnomex.imchat.widget.IMTextView) bindings[4]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.boundRootView = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root view, then setRootTag stores this binding on the root so it
        // can be looked up from the view later.
        this.boundRootView.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A value of 1 marks one pending rebind, and executeBindings resets it to 0.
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
        // There are no local fields, so no field change can ever start a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate; clearing the flag is what makes
            // hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
