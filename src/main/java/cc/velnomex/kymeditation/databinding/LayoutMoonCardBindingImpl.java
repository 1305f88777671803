/*
 * Connects the moon card layout's views to typed references. A static table assigns ten view ids
 * to slots 1 to 10, the public constructor has mapBindings fill an 11-slot array with the root in
 * slot 0, and the private constructor casts each slot and passes it up in parameter order. Since
 * nothing is bound to data, a single dirty flag guarded by the instance lock tracks the rebind
 * cycle.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.velnomex.kymeditation.R;

public class LayoutMoonCardBindingImpl extends LayoutMoonCardBinding {

    /**
     * No included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow layout order: notHaveCard is 1, and the views after it take 2 and 3
        // before cardExpired at 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notHaveCard, 1);
        sViewsWithIds.put(R.id.weikaicawenan, 2);
        sViewsWithIds.put(R.id.buyCard, 3);
        sViewsWithIds.put(R.id.cardExpired, 4);
        sViewsWithIds.put(R.id.kaifatip, 5);
        sViewsWithIds.put(R.id.cardExpiredTime, 6);
        sViewsWithIds.put(R.id.addBuyCardTime, 7);
        sViewsWithIds.put(R.id.cardUsing, 8);
        sViewsWithIds.put(R.id.cardUsingTime, 9);
        sViewsWithIds.put(R.id.yikaitongcawenan, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutMoonCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: ten mapped ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutMoonCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument, addBuyCardTime, is slot 7, and notHaveCard is slot 1 in eighth
        // place; each cast must match that id's widget.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[7]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (com.kotlin.ui.widget.FitTextView) bindings[9]
            , (com.kotlin.ui.widget.FitTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (com.kotlin.ui.widget.FitTextView) bindings[2]
            , (com.kotlin.ui.widget.FitTextView) bindings[10]
            );
        // The outer root, a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's mapping tag and stores this binding on root for later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Begins dirty so a binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; the assignment replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // The pass runs later, so hasPendingBindings stays true until then.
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
        // Returns true for every id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so it never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass only clears the flag because no view properties are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
