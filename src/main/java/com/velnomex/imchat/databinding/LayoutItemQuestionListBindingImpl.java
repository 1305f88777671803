/*
 * Concrete binding for layout_item_question_list, built in two steps: the public constructor
 * collects the layout's views into a nine-slot array via mapBindings, and the private constructor
 * casts them into the base fields. It then tags the root and requests a first bind. With no
 * variables or observable fields, each rebind does nothing but clear the dirty flag, and
 * onFieldChange never asks for a rebind.
 */
package com.velnomex.imchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public class LayoutItemQuestionListBindingImpl extends LayoutItemQuestionListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here decide the array indexes used below; the root takes slot 0, so 8 ids
        // need 9 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.typeImg, 1);
        sViewsWithIds.put(R.id.typeName, 2);
        sViewsWithIds.put(R.id.status, 3);
        sViewsWithIds.put(R.id.questionTitle, 4);
        sViewsWithIds.put(R.id.recordParent, 5);
        sViewsWithIds.put(R.id.questionTime, 6);
        sViewsWithIds.put(R.id.replyBtn, 7);
        sViewsWithIds.put(R.id.checkDetailBtn, 8);
    }
    // views
    @NonNull
    private final com.kotlin.ui.widget.roundview.RoundLinearLayout mboundView0;

    public LayoutItemQuestionListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutItemQuestionListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base wants views alphabetically, so checkDetailBtn, registered at slot 8, is passed
        // first and typeImg, at slot 1, is passed seventh.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.FitTextView) bindings[8]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            , (com.kotlin.ui.widget.FitTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (com.kotlin.ui.widget.FitTextView) bindings[7]
            , (com.kotlin.ui.widget.FitTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.kotlin.ui.widget.FitTextView) bindings[2]
            );
        // The root is expected to be a RoundLinearLayout; any other root type in the layout fails
        // this cast at construction.
        this.mboundView0 = (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Defers the bind to a later frame; hasPendingBindings stays true until it runs.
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
        // No observable fields are tracked (0 was passed as the field count), so no field change
        // ever triggers a rebind.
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
