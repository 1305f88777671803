/*
 * Connects the update-notice layout's FrameLayout root and its two id-tagged text views to
 * LayoutUpdateNoticeBinding. mapBindings fills a three-slot array: the root in slot 0, noticeDesc
 * in slot 1 and confirm in slot 2. The private constructor casts those slots into the base fields.
 * The layout has no variables or observed fields, so the binding cycle only toggles a dirty bit.
 */
package com.kotlin.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.login.R;
import com.kotlin.ui.widget.FitTextView;

public class LayoutUpdateNoticeBindingImpl extends LayoutUpdateNoticeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // confirm is slot 2 but is the first argument to the base constructor, so the two numbers
        // cannot be swapped without swapping the casts.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.noticeDesc, 1);
        viewsWithIds.put(R.id.confirm, 2);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll lowers it to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout rootLayout;

    public LayoutUpdateNoticeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private LayoutUpdateNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FitTextView) bindings[2]
            , (FitTextView) bindings[1]
            );
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the tag mapBindings used to locate the root; setRootTag then records this
        // binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 dirty and schedules a rebind.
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

    /**
     * Any id is accepted and reported as set, though nothing is kept.
     */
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
        // Zeroing the flags is the whole rebind, done under the lock shared with invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
