/*
 * Binds the consult-message layout to its views. A static table gives each of fifteen view IDs a
 * slot in a binding array, and the public constructor has mapBindings fill that array by walking
 * the root view. The private constructor hands the slots to the superclass and keeps the root
 * ConstraintLayout for itself. One dirty flag, read and written under the instance lock, tracks
 * pending work: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package com.velnomex.kyconsult.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnomex.kyconsult.R;

public class FragmentConsultMessageBindingImpl extends FragmentConsultMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlMyConsult, 1);
        sViewsWithIds.put(R.id.tvMyconsult, 2);
        sViewsWithIds.put(R.id.line0, 3);
        sViewsWithIds.put(R.id.redPoint0, 4);
        sViewsWithIds.put(R.id.rlMyMsg, 5);
        sViewsWithIds.put(R.id.tvMyMsg, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.redPoint1, 8);
        sViewsWithIds.put(R.id.ll_status, 9);
        sViewsWithIds.put(R.id.pushView, 10);
        sViewsWithIds.put(R.id.pushCloseImg, 11);
        sViewsWithIds.put(R.id.layoutPushSetting, 12);
        sViewsWithIds.put(R.id.tvSetPush, 13);
        sViewsWithIds.put(R.id.imStatusClose, 14);
        sViewsWithIds.put(R.id.fl_container, 15);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentConsultMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 is the fifteen ID slots plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentConsultMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot its ID was given above, in the order the superclass
        // constructor takes them. For example, bindings[15] is the R.id.fl_container view. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[15]
            , (com.kotlin.ui.widget.FitTextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            , (com.kotlin.ui.widget.FitTextView) bindings[2]
            , (com.kotlin.ui.widget.FitTextView) bindings[13]
            );
        // Slot 0 is the layout root. Its plain tag is cleared, and setRootTag then attaches this
        // binding to root so later lookups on that view find it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point, so this replaces the all-ones start
        // value with 1 and queues the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All three methods that touch mDirtyFlags lock the same instance, so a set, a test and a
        // clear never interleave.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This only clears the flag. No expressions are bound, so a rebind changes no view,
            // and hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change can mark this binding
        // dirty.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
