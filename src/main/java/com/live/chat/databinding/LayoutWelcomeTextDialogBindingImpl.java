/*
 * Fills the welcome-text dialog binding from an inflated view tree. A static ID-to-slot table
 * drives mapBindings, and the private constructor casts each slot to the widget type the base
 * class expects. The layout binds no variables, so rebinding only switches a dirty flag between
 * pending and clear.
 */
package com.live.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public class LayoutWelcomeTextDialogBindingImpl extends LayoutWelcomeTextDialogBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 belongs to the root and the six IDs use slots 1 to 6; they must stay aligned with
        // the casts below, e.g. saveBtn is slot 6 and is passed as the RoundTextView argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dismissImg, 1);
        sViewsWithIds.put(R.id.welcomeEditText, 2);
        sViewsWithIds.put(R.id.editView, 3);
        sViewsWithIds.put(R.id.numText, 4);
        sViewsWithIds.put(R.id.completeBtn, 5);
        sViewsWithIds.put(R.id.saveBtn, 6);
    }

    private long mDirtyFlags = -1L;

    public LayoutWelcomeTextDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutWelcomeTextDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order (completeBtn, dismissImg, editView,
        // numText, rootview, saveBtn, welcomeEditText), not slot order; 0 means no observable
        // fields.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.FitTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (com.kotlin.ui.widget.FitTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[6]
            , (com.kotlin.ui.widget.FitEditText) bindings[2]
            );
        this.rootview.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single set bit makes hasPendingBindings report true until executeBindings
                // resets it.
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
        // No observable fields are registered, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
