/*
 * Binds the live image item layout by locating its root LinearLayout, time label and image in one
 * mapBindings pass. The constructor hands the two children to the parent in its order, keeps the
 * root and marks the binding dirty. There are no variables or observers, so executeBindings only
 * resets the dirty flag.
 */
package com.live.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public class LayoutItemLiveImgBindingImpl extends LayoutItemLiveImgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.time, 1);
        // The time label takes slot 1 and the image slot 2, and the root takes slot 0, which gives
        // the 3 entries requested below.
        sViewsWithIds.put(R.id.img, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutItemLiveImgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutItemLiveImgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent wants the image first, so the casts read slot 2 and then slot 1, the reverse
        // of the id order above.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (FitTextView) bindings[1]
            );
        // The root occupies slot 0 and is kept privately, since the parent type has no field for
        // it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings returns true until the scheduled
        // executeBindings clears the flag.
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
        // Returns true for every id without storing a value, since there is nothing for
        // executeBindings to read.
        return true;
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
