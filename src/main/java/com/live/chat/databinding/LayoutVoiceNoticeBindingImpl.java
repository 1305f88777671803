/*
 * Binds the voice-notice layout's root and its eleven ID-bearing views to typed fields. A static
 * table maps each view ID to a slot in a bindings array, and the public constructor fills that
 * array from the root view. The private constructor then passes each slot to the superclass in its
 * parameter order. No variables or observable fields are bound, so rebinding only moves the dirty
 * flag from pending (set by invalidateAll) to clear (reset by executeBindings).
 */
package com.live.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public class LayoutVoiceNoticeBindingImpl extends LayoutVoiceNoticeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root layout and the IDs take slots 1 to 11; these numbers must
        // match the indices read in the private constructor, e.g. editBtn is slot 4 and is cast to
        // RoundLinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentRl, 1);
        sViewsWithIds.put(R.id.dismissImg, 2);
        sViewsWithIds.put(R.id.noticeImg, 3);
        sViewsWithIds.put(R.id.editBtn, 4);
        sViewsWithIds.put(R.id.actionImg, 5);
        sViewsWithIds.put(R.id.actionText, 6);
        sViewsWithIds.put(R.id.editScroll, 7);
        sViewsWithIds.put(R.id.contentFl, 8);
        sViewsWithIds.put(R.id.noticeText, 9);
        sViewsWithIds.put(R.id.noticeEdit, 10);
        sViewsWithIds.put(R.id.textNum, 11);
    }

    /**
     * -1 sets every bit, so a new binding counts as pending even before invalidateAll narrows it
     * to a single bit.
     */
    private long mDirtyFlags = -1L;

    public LayoutVoiceNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the array size: the root plus the eleven mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutVoiceNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.kotlin.ui.widget.FitEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.kotlin.ui.widget.FitTextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.kotlin.ui.widget.FitTextView) bindings[11]
            );
        // Clears the root's own tag before setRootTag stores this binding on the root view.
        this.rootview.setTag(null);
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
            // Returns true for any id and leaves the value unused, since no variables are bound.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flag; no expressions are applied to the views.
            mDirtyFlags = 0;
        }
    }
}
