/*
 * Concrete binding for layout_ai_times_dialog that only finds views and holds no variables or
 * expressions. sViewsWithIds gives each view id a slot number, and mapBindings fills an 18-slot
 * array in one pass over the tree, with slot 0 holding the root FrameLayout. The private
 * constructor then hands the slots to the parent in parameter order. The dirty flag marks a
 * pending rebind, but executeBindings only clears it, so a rebind changes no view.
 */
package com.velnomex.imchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public class LayoutAiTimesDialogBindingImpl extends LayoutAiTimesDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots start at 1 because slot 0 is the root. A new id must take the next free slot, and
        // the array size passed to mapBindings must grow by one.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleImg, 1);
        sViewsWithIds.put(R.id.dismissImg, 2);
        sViewsWithIds.put(R.id.contentParent, 3);
        sViewsWithIds.put(R.id.buyVipImg, 4);
        sViewsWithIds.put(R.id.selectViewGroup, 5);
        sViewsWithIds.put(R.id.prd0, 6);
        sViewsWithIds.put(R.id.timesTitleText0, 7);
        sViewsWithIds.put(R.id.timesDescText0, 8);
        sViewsWithIds.put(R.id.buyPriceText0, 9);
        sViewsWithIds.put(R.id.giveIcon0, 10);
        sViewsWithIds.put(R.id.prd1, 11);
        sViewsWithIds.put(R.id.timesTitleText2, 12);
        sViewsWithIds.put(R.id.timesDescText2, 13);
        sViewsWithIds.put(R.id.buyPriceText2, 14);
        sViewsWithIds.put(R.id.giveIcon2, 15);
        sViewsWithIds.put(R.id.aiBuyDscText, 16);
        sViewsWithIds.put(R.id.buyParent, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutAiTimesDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the root plus the 17 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutAiTimesDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow the parent's parameter order, not slot order. For example, the first
        // argument, aiBuyDscText, is slot 16 and titleImg, the last, is slot 1.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.FitTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (com.kotlin.ui.widget.common.number.KYFontNumberView) bindings[9]
            , (com.kotlin.ui.widget.common.number.KYFontNumberView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.kotlin.ui.widget.FitTextView) bindings[10]
            , (com.kotlin.ui.widget.FitTextView) bindings[15]
            , (com.kotlin.ui.widget.roundview.RoundRelativeLayout) bindings[6]
            , (com.kotlin.ui.widget.roundview.RoundRelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (com.kotlin.ui.widget.FitTextView) bindings[8]
            , (com.kotlin.ui.widget.FitTextView) bindings[13]
            , (com.kotlin.ui.widget.FitTextView) bindings[7]
            , (com.kotlin.ui.widget.FitTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root view so a later bind on that view returns it.
        setRootTag(root);
        // Marks the layout dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the single bit in use and stands for the whole layout.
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
        // No variables exist, so any id is accepted, nothing is stored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observed field can change, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions need pushing to views. Clearing the flag makes hasPendingBindings
            // return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
