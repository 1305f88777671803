/*
 * Binds the header layout whose root view is itself the CHeaderView, so no IDs are mapped and a
 * one-slot array holds just the root. A dirty flag is set on construction and cleared by
 * executeBindings, which does no other work.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

public class LayoutCommunityUserHeaderBindingImpl extends LayoutCommunityUserHeaderBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the only view is the root, found at slot 0 without an ID lookup.
        sViewsWithIds = null;
    }

    public LayoutCommunityUserHeaderBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // One slot, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityUserHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] is both the root and userImg, so the layout root must be a CHeaderView.
        super(bindingComponent, root, 0
            , (com.dalnotra.kotlin.view.CHeaderView) bindings[0]
            );
        // Clears the layout tag through userImg, since it is the root, then stores this binding on
        // it.
        this.userImg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single bit 0x1 and queues a rebind.
     */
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
