/*
 * Connects the views of one inflated layout to the fields of its base binding. The layout has no
 * data variables, so the binding only tracks whether a rebind is pending. A static table assigns
 * nine view ids to slots 1 to 9 of the array that mapBindings fills from the view tree, and slot 0
 * holds the root. The private constructor casts each slot to the type the base constructor
 * expects. The dirty-flag word is the only state: invalidateAll sets it and schedules a rebind,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.live.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.chat.R;

public class LayoutLiveVipPersonBindingImpl extends LayoutLiveVipPersonBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The number given to each id is its slot in the bindings array.
        sViewsWithIds.put(R.id.userInfoAnim, 1);
        sViewsWithIds.put(R.id.lottieVoice, 2);
        sViewsWithIds.put(R.id.userInfo, 3);
        sViewsWithIds.put(R.id.outBorder, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.vipIconParent, 6);
        sViewsWithIds.put(R.id.nickNameParent, 7);
        sViewsWithIds.put(R.id.nickName, 8);
        sViewsWithIds.put(R.id.microphoneImg, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public LayoutLiveVipPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the array length: slot 0 for the root plus slots 1 to 9 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutLiveVipPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so avatar from
        // slot 5 comes first. The 0 means no observable fields are watched, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.kotlin.ui.widget.FitTextView) bindings[8]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[7]
            , (com.kotlin.ui.widget.roundview.RoundFrameLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[6]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs.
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
