/*
 * Concrete binding for dialog_consult_doctor_status_setting. It collects nine slots from the
 * inflated tree, passes slots 1 to 8 to the parent as its view fields, and keeps slot 0, the root
 * ConstraintLayout, as mboundView0. No variables are bound, so executeBindings only resets
 * mDirtyFlags, which invalidateAll sets and hasPendingBindings tests.
 */
package com.velnomex.kyconsult.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public class DialogConsultDoctorStatusSettingBindingImpl extends DialogConsultDoctorStatusSettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {

        // Slot numbers the constructor reads views from. Ids run 1 to 8 because slot 0 is kept for
        // the root; tvOk, for example, is slot 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvDes, 3);
        sViewsWithIds.put(R.id.tvTip1, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.ivSettingChat, 6);
        sViewsWithIds.put(R.id.divider, 7);
        sViewsWithIds.put(R.id.tvOk, 8);
    }

    /**
     * All bits set, so a new binding reports pending bindings until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogConsultDoctorStatusSettingBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Nine slots: the root plus the eight ids mapped above, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private DialogConsultDoctorStatusSettingBindingImpl(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Slots are passed in the parent's parameter order, not numeric order; divider comes first
        // from slot 7, and tvTitle comes last from slot 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.kotlin.ui.widget.FitTextView) bindings[3]
            , (com.dalnotra.kotlin.widget.MediumBoldTextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.kotlin.ui.widget.FitTextView) bindings[4]
            , (com.kotlin.ui.widget.FitTextView) bindings[1]
            );
        // The root is held here and not as a public field, because the parent exposes only the
        // id-mapped views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links this binding to the root view after the root's own tag has been cleared.
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind now that all views are assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the initial all-ones value to a single bit; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and returns true, so callers get the same result for any variable
        // id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is pushed to the views. The only effect is resetting the pending state.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so this always returns false.
        return false;
    }
}
