/*
 * Builds the binding for the image message item layout. mapBindings fills an eight-slot array with
 * the root and seven id-bearing views, and the constructor passes those views to the parent in
 * alphabetical order. It then tags the root and requests an initial bind. No variables or observed
 * fields exist, so each binding pass only clears the dirty flag.
 */
package com.velnomex.imchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public class LayoutItemImImageBindingImpl extends LayoutItemImImageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives ids indices in layout order from 1; index 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topFrameLayout, 1);
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.imHeaderView, 3);
        sViewsWithIds.put(R.id.imageView, 4);
        sViewsWithIds.put(R.id.imMsgStatusView, 5);
        sViewsWithIds.put(R.id.imRefTextView, 6);
        sViewsWithIds.put(R.id.bottomFrameLayout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundRootView;

    public LayoutItemImImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutItemImImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices are mapped to alphabetical parameters: for example, imRefTextView comes from
        // index 6 and imageView from index 4, the reverse of their order as fields.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (com.velnomex.imchat.widget.IMHeaderView) bindings[3]
            , (com.kotlin.ui.widget.im.IMMsgStatusView) bindings[5]
            , (com.velnomex.imchat.widget.IMRefTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.boundRootView = (android.widget.LinearLayout) bindings[0];
        // Clears the root view's tag, then setRootTag links this binding to the root for later
        // lookup.
        this.boundRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one pending bit, which executeBindings resets to 0.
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
        // There are no local fields, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so clearing the flag is all this pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
