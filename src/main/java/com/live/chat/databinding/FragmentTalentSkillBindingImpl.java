/*
 * Builds the fragment_talent_skill binding. mapBindings fills a six-slot array, with slot 0
 * holding the root LinearLayout and slots 1 to 5 holding the views listed in sViewsWithIds. Those
 * slots are then cast into the parent constructor. Nothing is bound to views, so the dirty flag
 * only marks a pending rebind that executeBindings clears under the same lock.
 */
package com.live.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public class FragmentTalentSkillBindingImpl extends FragmentTalentSkillBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow this order, so sortIndex0 lands at bindings[1] and empty_view at
        // bindings[5].
        sViewsWithIds.put(R.id.sortIndex0, 1);
        sViewsWithIds.put(R.id.sortIndex1, 2);
        sViewsWithIds.put(R.id.sortIndex2, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentTalentSkillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is one root slot plus the five registered ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentTalentSkillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: emptyView comes first
        // from slot 5, then recyclerView from slot 4.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.common.empty.EmptyPageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.kotlin.ui.widget.FitTextView) bindings[1]
            , (com.kotlin.ui.widget.FitTextView) bindings[2]
            , (com.kotlin.ui.widget.FitTextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's tag on the root before setRootTag links the root back to this
        // binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0 set, so hasPendingBindings is true until executeBindings runs.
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
        // Any id and value are ignored, yet true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no view property depends on it.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
