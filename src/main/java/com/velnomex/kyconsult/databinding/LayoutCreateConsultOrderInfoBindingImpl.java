/*
 * Binds a layout with a root ConstraintLayout and fourteen child views located by id, among them
 * two check boxes, two number views and two flow layouts. The public constructor asks mapBindings
 * for a 15-slot array. The private one casts slots 1 to 14 into the superclass constructor, keeps
 * slot 0 as the root, and then requests one rebind. No variables or observed fields exist, so each
 * rebind only clears the dirty flag and the views keep whatever state callers give them.
 */
package com.velnomex.kyconsult.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnomex.kyconsult.R;

public class LayoutCreateConsultOrderInfoBindingImpl extends LayoutCreateConsultOrderInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the alphabetical order of the ids, afterPayText at 1 through submitOrder at
        // 14, and the constructor reads them in the same order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.afterPayText, 1);
        sViewsWithIds.put(R.id.backImg, 2);
        sViewsWithIds.put(R.id.consultInstantOrderIHave, 3);
        sViewsWithIds.put(R.id.consultInstantOrderINotHave, 4);
        sViewsWithIds.put(R.id.couponView, 5);
        sViewsWithIds.put(R.id.discountPrice, 6);
        sViewsWithIds.put(R.id.discountPriceView, 7);
        sViewsWithIds.put(R.id.flowLayoutProduct, 8);
        sViewsWithIds.put(R.id.flowLayoutType, 9);
        sViewsWithIds.put(R.id.noticeInfo, 10);
        sViewsWithIds.put(R.id.noticeTitleText, 11);
        sViewsWithIds.put(R.id.openImg, 12);
        sViewsWithIds.put(R.id.priceNumberView, 13);
        sViewsWithIds.put(R.id.submitOrder, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutCreateConsultOrderInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 covers the root at index 0 plus fourteen ids; for example, submitOrder at 14 is the
        // last valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutCreateConsultOrderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several slots share a type, such as 3 and 4 both CheckBox or 8 and 9 both FlowLayout. A
        // swapped pair would still cast and bind the wrong view to each field without any error.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.FitTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.CheckBox) bindings[4]
            , (cc.velnomex.pay.widgets.CouponView) bindings[5]
            , (com.kotlin.ui.widget.common.number.KYFontNumberView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.kotlin.ui.widget.FlowLayout) bindings[8]
            , (com.kotlin.ui.widget.FlowLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.kotlin.ui.widget.FitTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.kotlin.ui.widget.common.number.KYFontNumberView) bindings[13]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[14]
            );
        // Slot 0 is the root; clearing its plain tag and then calling setRootTag leaves the
        // binding reachable from the view.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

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
