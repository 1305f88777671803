/*
 * Fills the service goods dialog binding by finding its eight views by id under a FrameLayout
 * root, passes them to the superclass in constructor order, and keeps a dirty flag for rebinds.
 * With no variables or observed fields, setVariable and onFieldChange do nothing and
 * executeBindings only resets the flag.
 */
package com.live.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public class LayoutServiceGoodsDialogBindingImpl extends LayoutServiceGoodsDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 1 to 8; slot 0 stays for the root, which is read out separately as
        // mboundView0.
        sViewsWithIds.put(R.id.top, 1);
        sViewsWithIds.put(R.id.closeApply, 2);
        sViewsWithIds.put(R.id.serviceText, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.dismiss, 5);
        sViewsWithIds.put(R.id.goodsRecy, 6);
        sViewsWithIds.put(R.id.nullEmptyView, 7);
        sViewsWithIds.put(R.id.emptyText, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutServiceGoodsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 is the root slot plus eight ids; the private constructor then casts each slot to
        // its declared view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutServiceGoodsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: closeApply comes from
        // slot 2, and top, listed last, from slot 1.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.kotlin.ui.widget.FitTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.kotlin.ui.widget.FitTextView) bindings[3]
            , (com.kotlin.ui.widget.FitTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Last step, so the first scheduled pass sees every field assigned.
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
        // No observable fields are watched, so a change never triggers a rebind.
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
