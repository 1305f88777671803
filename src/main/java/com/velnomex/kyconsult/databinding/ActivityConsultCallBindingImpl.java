/*
 * Finds the views of activity_consult_call in one mapBindings pass into a 17-slot array and passes
 * them to ActivityConsultCallBinding's constructor. sViewsWithIds assigns slots 1 to 16 to views
 * with ids. Slot 0 is the root ConstraintLayout, which is exposed as ccLayout rather than as a
 * separate field. No variables or observed fields are bound, so rebinding only sets and clears
 * mDirtyFlags.
 */
package com.velnomex.kyconsult.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public class ActivityConsultCallBindingImpl extends ActivityConsultCallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each entry maps an R.id to a slot index. Only views whose ids appear here are collected
        // into the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutNav, 1);
        sViewsWithIds.put(R.id.ivMini, 2);
        sViewsWithIds.put(R.id.ivPhoto, 3);
        sViewsWithIds.put(R.id.tvCallTip, 4);
        sViewsWithIds.put(R.id.layoutButtonCalling, 5);
        sViewsWithIds.put(R.id.layoutMicrophone, 6);
        sViewsWithIds.put(R.id.ivMicrophone, 7);
        sViewsWithIds.put(R.id.tvMicrophone, 8);
        sViewsWithIds.put(R.id.layoutCancelOrClose, 9);
        sViewsWithIds.put(R.id.tvCall, 10);
        sViewsWithIds.put(R.id.layoutSpeaker, 11);
        sViewsWithIds.put(R.id.ivSpeaker, 12);
        sViewsWithIds.put(R.id.tvSpeaker, 13);
        sViewsWithIds.put(R.id.layoutButtonWaiting, 14);
        sViewsWithIds.put(R.id.layoutHangup, 15);
        sViewsWithIds.put(R.id.layoutAnswer, 16);
    }

    public ActivityConsultCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 17 is the 16 id slots plus root slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers do not follow parameter order. For example, the second parameter, ivMicrophone,
     * comes from slot 7, and the twelfth, layoutNav, from slot 1.
     */
    private ActivityConsultCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        // ccLayout is the root, so its tag is cleared before setRootTag stores this binding on it.
        // The reverse order would erase the binding tag.
        this.ccLayout.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass so the initial dirty flag gets processed.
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
        // The lock ensures this read sees writes that invalidateAll and executeBindings make under
        // the same lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is observed, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views, so the pass only clears the flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x1. Either value
     * makes hasPendingBindings report true.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
