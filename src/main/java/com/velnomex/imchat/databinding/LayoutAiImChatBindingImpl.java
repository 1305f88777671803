/*
 * Concrete binding for layout_ai_im_chat that finds its views once and keeps no bound data, since
 * the layout has no variables or expressions. mapBindings fills an 11-slot array from the id
 * table, and the private constructor casts the slots into the base fields. A long dirty flag,
 * guarded by the instance lock, tracks whether a rebind is pending.
 */
package com.velnomex.imchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public class LayoutAiImChatBindingImpl extends LayoutAiImChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps each view id to its index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids take slots 1 to 10 and slot 0 holds the root FrameLayout, hence the size of 11 given
        // to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgAICardGroupView, 1);
        sViewsWithIds.put(R.id.backImg, 2);
        sViewsWithIds.put(R.id.anotherNickName, 3);
        sViewsWithIds.put(R.id.hasGotTimes, 4);
        sViewsWithIds.put(R.id.timeNumDesc, 5);
        sViewsWithIds.put(R.id.notHasGotTimes, 6);
        sViewsWithIds.put(R.id.layoutRefresh, 7);
        sViewsWithIds.put(R.id.imChatRecycler, 8);
        sViewsWithIds.put(R.id.inputView, 9);
        sViewsWithIds.put(R.id.cardImgBig, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutAiImChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutAiImChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the parameter at that position, such as slot 3 to
        // FitTextView for anotherNickName; a mismatch throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.FitTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.velnomex.imchat.widget.AICardImgGroupView) bindings[1]
            , (com.kotlin.ui.widget.FitEditText) bindings[9]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[7]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            , (com.kotlin.ui.widget.FitTextView) bindings[5]
            );
        // The root FrameLayout is kept privately, as the base class has no field for it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Its plain tag is cleared before setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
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
            // The flag starts at -1L, so a new binding counts as pending until executeBindings
            // runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist to store; any id yields true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does; there are no values to write into the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
