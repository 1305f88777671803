/*
 * Builds the activity_create_alias binding from an inflated tree: sViewsWithIds assigns the nine
 * ids slots 1 to 9, mapBindings fills a 10-slot array with the root ConstraintLayout in slot 0,
 * and the private constructor casts each slot to its field type. The layout has no expressions, so
 * the dirty-flag cycle only sets mDirtyFlags in invalidateAll and clears it in executeBindings.
 */
package com.kotlin.login.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kotlin.login.R;

public class ActivityCreateAliasBindingImpl extends ActivityCreateAliasBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        // R.id.ivIcon takes slot 2, which is cast to AppCompatImageView below; a different widget
        // at that id throws ClassCastException at construction.
        sViewsWithIds.put(R.id.ivIcon, 2);
        sViewsWithIds.put(R.id.llBirthday, 3);
        sViewsWithIds.put(R.id.llGender, 4);
        sViewsWithIds.put(R.id.llNick, 5);
        sViewsWithIds.put(R.id.tvBirthdayEnter, 6);
        sViewsWithIds.put(R.id.tvCreate, 7);
        sViewsWithIds.put(R.id.tvGenderEnter, 8);
        sViewsWithIds.put(R.id.tvNickEnter, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityCreateAliasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 10 equals slot 0 plus the highest id slot, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAliasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            // Any nonzero bit means a rebind is still pending; after executeBindings the flag is 0
            // and this returns false.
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
            // Nothing to evaluate, so a pending rebind ends by clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
