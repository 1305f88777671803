/*
 * Connects four views of the inflated layout to the base binding. It tracks only whether a rebind
 * is pending, as the layout has no data variables. The static table places the ids in slots 1 to
 * 4, mapBindings fills them with the root in slot 0, and the constructor casts each slot to its
 * field type. A dirty-flag word guarded by this object's lock links invalidateAll, executeBindings
 * and hasPendingBindings.
 */
package com.live.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.chat.R;

public class LayoutQuestionNowBoardBindingImpl extends LayoutQuestionNowBoardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blurview, 1);
        sViewsWithIds.put(R.id.contentLL, 2);
        sViewsWithIds.put(R.id.questionText, 3);
        sViewsWithIds.put(R.id.leftQuestionNumText, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LayoutQuestionNowBoardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids mapped in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutQuestionNowBoardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // questionText sits in slot 3 but is the last argument, after leftQuestionNumText from
        // slot 4, because arguments follow the base constructor's order.
        super(bindingComponent, root, 0
            , (net.center.blurview.ShapeBlurView) bindings[1]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[2]
            , (com.kotlin.ui.widget.FitTextView) bindings[4]
            , (com.kotlin.ui.widget.FitTextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flags is all executeBindings does, since no variable values need applying.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
