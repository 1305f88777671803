/*
 * Concrete binding for layout_live_person_list. It resolves seven views when built and has no
 * variables, so a binding pass only resets mDirtyFlags. mapBindings fills slot 0 with the
 * FrameLayout root and slots 1 to 6 from sViewsWithIds. The private constructor then passes the
 * casts up to the parent. The three dirty-flag methods share mDirtyFlags and synchronize on this.
 */
package com.live.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public class LayoutLivePersonListBindingImpl extends LayoutLivePersonListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets its bindings slot; 0 is left for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.dismiss, 2);
        sViewsWithIds.put(R.id.livePersonRecy, 3);
        sViewsWithIds.put(R.id.apply, 4);
        sViewsWithIds.put(R.id.clearApply, 5);
        sViewsWithIds.put(R.id.closeApply, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutLivePersonListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the root plus six ids, and it must match the table size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutLivePersonListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor: apply is slot 4, clearApply 5, closeApply
        // 6, dismiss 2, livePersonRecy 3 and title 1.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (com.kotlin.ui.widget.FitTextView) bindings[5]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.kotlin.ui.widget.FitTextView) bindings[1]
            );
        // A root type other than FrameLayout makes this cast throw.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, which has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending pass, since there are no variables.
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
        // Ignores the variable and reports it as handled.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
