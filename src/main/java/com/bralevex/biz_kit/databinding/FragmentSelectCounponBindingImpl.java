/*
 * Concrete binding for fragment_select_counpon that collects the root and three id-bearing views
 * into an array, passes them to the parent constructor and tracks a long dirty flag under the
 * instance lock. No variables or observed fields exist, so executeBindings only clears the flag,
 * and invalidateAll and hasPendingBindings just record and report whether a rebind was requested.
 */
package com.bralevex.biz_kit.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bralevex.biz_kit.R;

public class FragmentSelectCounponBindingImpl extends FragmentSelectCounponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the
        // ids use 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recylerView, 1);
        sViewsWithIds.put(R.id.layoutEmpty, 2);
        sViewsWithIds.put(R.id.tvOkBtn, 3);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentSelectCounponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the array size: the root at index 0 plus the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSelectCounponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order differs from slot order: layoutEmpty comes from slot 2 and recylerView
        // from slot 1, as set in the id map above.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.common.empty.EmptyPageView) bindings[2]
            , (com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag, then stores this binding on the root so a later bind(view) on it
        // finds this instance.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The flag field starts with every bit set, so the object already reports pending
        // bindings; this call narrows it to 1 and requests a rebind.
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
            // Any non-zero flag counts as pending; it becomes zero only after executeBindings
            // runs.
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
