/*
 * Binds the doctor-side chat header layout by mapping 17 view ids to array slots 1 to 17, letting
 * mapBindings fill an 18-slot array with those views and the root at slot 0, and passing the slots
 * to the superclass fields. Nothing else is bound, so the constructor's invalidateAll queues one
 * pass and executeBindings only clears the dirty flag, after which hasPendingBindings returns
 * false.
 */
package com.velnomex.kyconsult.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public class LayoutChatTopForDoctorBindingImpl extends LayoutChatTopForDoctorBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers are the array indexes read below: title_bar takes slot 1, so the titleBar
        // argument is bindings[1], and changing a slot means changing that cast too.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.unReadRoot, 3);
        sViewsWithIds.put(R.id.unReadNum, 4);
        sViewsWithIds.put(R.id.topTitleText, 5);
        sViewsWithIds.put(R.id.topTitleMarkText, 6);
        sViewsWithIds.put(R.id.ivMore, 7);
        sViewsWithIds.put(R.id.layoutCard, 8);
        sViewsWithIds.put(R.id.ivPhoto, 9);
        sViewsWithIds.put(R.id.layoutName, 10);
        sViewsWithIds.put(R.id.serviceMeTimes, 11);
        sViewsWithIds.put(R.id.statusView, 12);
        sViewsWithIds.put(R.id.tvStatus, 13);
        sViewsWithIds.put(R.id.layoutDownTime, 14);
        sViewsWithIds.put(R.id.ivDownTimeIcon, 15);
        sViewsWithIds.put(R.id.tvDownTime, 16);
        sViewsWithIds.put(R.id.tvCountTip, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutChatTopForDoctorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 is the 17 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutChatTopForDoctorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so ivBack comes first
        // from slot 2; the 0 means no local fields are observed.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.velnomex.kyconsult.common.widgets.ConsultUserAvatarView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (com.kotlin.ui.widget.FitTextView) bindings[11]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            , (com.kotlin.ui.widget.FitTextView) bindings[5]
            , (com.kotlin.ui.widget.FitTextView) bindings[17]
            , (com.kotlin.ui.widget.common.number.KYFontNumberView) bindings[16]
            , (com.kotlin.ui.widget.FitTextView) bindings[13]
            , (com.kotlin.ui.widget.FitTextView) bindings[4]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value; any nonzero value counts as a pending pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, so every id gets true and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can make the binding dirty.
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
