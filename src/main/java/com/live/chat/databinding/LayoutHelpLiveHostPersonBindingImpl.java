/*
 * Binds the help-live host person layout. The constructor collects the root, avatar and nickname
 * views, keeps the root locally and hands the other two to the parent's fields. With no variables
 * or observers, the only state is mDirtyFlags. invalidateAll sets it, executeBindings clears it
 * and hasPendingBindings reads it, each under the object's lock.
 */
package com.live.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.imageview.CircleImageView;
import com.live.chat.R;

public class LayoutHelpLiveHostPersonBindingImpl extends LayoutHelpLiveHostPersonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatar, 1);
        // The ids take slots 1 and 2, and slot 0 is reserved for the root, which gives the array
        // size of 3 used below.
        sViewsWithIds.put(R.id.nickName, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutHelpLiveHostPersonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHelpLiveHostPersonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CircleImageView) bindings[1]
            , (FitTextView) bindings[2]
            );
        // The root LinearLayout sits at slot 0 and is kept privately because the parent type
        // declares no field for it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves a rebind pending; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that executeBindings and hasPendingBindings hold, so a set
        // and a clear cannot interleave.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever schedules a rebind.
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
