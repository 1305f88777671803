/*
 * Concrete binding for activity_doctor_income_center. Construction has the library traverse the
 * view tree once and collect the root plus 21 identified views into a 22-slot array, using
 * sViewsWithIds to place each view. The views are then passed to the superclass in its parameter
 * order. No variables or expressions are bound, so the only state is mDirtyFlags, read and written
 * under a lock on this object. invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package com.velnomex.kyconsult.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public class ActivityDoctorIncomeCenterBindingImpl extends ActivityDoctorIncomeCenterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 21; slot 0 is the root, which is why mapBindings
        // below is given a size of 22.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.incomeCenterTopBgWhite, 1);
        sViewsWithIds.put(R.id.incomeCenterRootSRL, 2);
        sViewsWithIds.put(R.id.incomeCenterAppBar, 3);
        sViewsWithIds.put(R.id.incomeCenterTitle, 4);
        sViewsWithIds.put(R.id.incomeCenterMonthMoney, 5);
        sViewsWithIds.put(R.id.incomeCenterTotalMoneyPre, 6);
        sViewsWithIds.put(R.id.incomeCenterTotalMoney, 7);
        sViewsWithIds.put(R.id.incomeCenterMonthCard, 8);
        sViewsWithIds.put(R.id.incomeCenterCardDivider, 9);
        sViewsWithIds.put(R.id.incomeCenterOrderIncomeTitle, 10);
        sViewsWithIds.put(R.id.incomeCenterOrderIncome, 11);
        sViewsWithIds.put(R.id.incomeCenterSubsidyIncomeTitle, 12);
        sViewsWithIds.put(R.id.incomeCenterSubsidyIncome, 13);
        sViewsWithIds.put(R.id.incomeCenterAppBarHV1, 14);
        sViewsWithIds.put(R.id.incomeCenterTopHeader, 15);
        sViewsWithIds.put(R.id.incomeCenterAppBarHV2, 16);
        sViewsWithIds.put(R.id.incomeCenterFilterRoot, 17);
        sViewsWithIds.put(R.id.incomeCenterFilterContainer, 18);
        sViewsWithIds.put(R.id.incomeCenterCardFilterMonth, 19);
        sViewsWithIds.put(R.id.incomeCenterEmpty, 20);
        sViewsWithIds.put(R.id.incomeCenterRV, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDoctorIncomeCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityDoctorIncomeCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parameter order rather than slot order: incomeCenterAppBar is slot 3,
        // the two HeaderView arguments are slots 14 and 16, and the final
        // incomeCenterTotalMoneyPre is slot 6. A wrong cast type here fails with a
        // ClassCastException at construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (com.kotlin.ui.widget.header.HeaderView) bindings[14]
            , (com.kotlin.ui.widget.header.HeaderView) bindings[16]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[19]
            , (com.kotlin.ui.widget.common.empty.EmptyPageView) bindings[20]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.kotlin.ui.widget.common.number.KYNumberView) bindings[5]
            , (com.kotlin.ui.widget.common.number.KYNumberView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView) bindings[21]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[2]
            , (com.kotlin.ui.widget.common.number.KYNumberView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[1]
            , (android.widget.FrameLayout) bindings[15]
            , (com.kotlin.ui.widget.common.number.KYNumberView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Drops the layout marker tag from the root once the tree has been mapped.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the library can return it for that view later.
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single flag this binding uses,
                // before requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; the result is true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no observed field exists, so no change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate; a pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
