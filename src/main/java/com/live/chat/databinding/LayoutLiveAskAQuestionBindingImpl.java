/*
 * Fills the ask-a-question binding from its view tree. A static table maps each of the eight view
 * ids to slots 1 to 8, mapBindings fills those slots plus slot 0 for the root LinearLayout, and
 * the private constructor casts each slot into the parent's fields in that order. After
 * construction, mDirtyFlags is the only state: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it.
 */
package com.live.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public class LayoutLiveAskAQuestionBindingImpl extends LayoutLiveAskAQuestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must line up with the casts below; askQuestionBtn in slot 1 becomes the
        // first view argument.
        sViewsWithIds.put(R.id.askQuestionBtn, 1);
        sViewsWithIds.put(R.id.askQuestionEt, 2);
        sViewsWithIds.put(R.id.askQuestionView, 3);
        sViewsWithIds.put(R.id.coinCount, 4);
        sViewsWithIds.put(R.id.completeBtn, 5);
        sViewsWithIds.put(R.id.dismiss, 6);
        sViewsWithIds.put(R.id.editConfirmView, 7);
        sViewsWithIds.put(R.id.numText, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutLiveAskAQuestionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = one root slot plus eight id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutLiveAskAQuestionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the view with that id has that type; a different view type in the
        // layout throws ClassCastException here.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (com.kotlin.ui.widget.FitTextView) bindings[4]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.kotlin.ui.widget.FitTextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so bind on it returns this instance.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so executeBindings runs after
        // construction.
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
            // Nonzero means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is accepted and none is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed; the local field count passed up is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags only; no values flow into the eight views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
