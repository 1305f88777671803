/*
 * Builds the binding for the consult card layout. mapBindings collects the root and nine
 * id-bearing views into a ten-slot array, and the constructor passes them to the parent. The root
 * goes in as the rootView field, so this class keeps no separate root field. The layout has no
 * variables or observed fields, so the binding cycle only sets and clears a dirty flag.
 */
package com.velnomex.imchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public class LayoutItemConsultCardBindingImpl extends LayoutItemConsultCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Assigns each id an index in layout order; index 0 is left for the root RelativeLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bgImg, 1);
        sViewsWithIds.put(R.id.contentRoot, 2);
        sViewsWithIds.put(R.id.avatar, 3);
        sViewsWithIds.put(R.id.nickName, 4);
        sViewsWithIds.put(R.id.timesText, 5);
        sViewsWithIds.put(R.id.onlinePoint, 6);
        sViewsWithIds.put(R.id.onlineText, 7);
        sViewsWithIds.put(R.id.tagGroups, 8);
        sViewsWithIds.put(R.id.personDescText, 9);
    }

    public LayoutItemConsultCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: index 0 for the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutItemConsultCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, becomes the parent's rootView field, and the other indices are
        // reordered to match alphabetical parameters; for example avatar comes from index 3 and
        // bgImg from 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.kotlin.ui.widget.roundview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.kotlin.ui.widget.FitTextView) bindings[4]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.kotlin.ui.widget.FitTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[8]
            , (com.kotlin.ui.widget.FitTextView) bindings[5]
            );
        // The field is only assigned inside the parent constructor, so this clear must come after
        // super returns; setRootTag then records the binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One pending bit; executeBindings resets it to 0.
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
        // No local fields are observed, so no field change leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions, ending the pending state is the whole binding pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
