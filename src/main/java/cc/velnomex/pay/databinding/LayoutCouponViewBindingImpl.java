/*
 * Concrete binding for layout_coupon_view. mapBindings walks the inflated tree and fills a
 * two-slot array: the root goes in slot 0 and the couponText view in slot 1. The constructor
 * passes slot 1 up as couponText and keeps the root privately. No variables or observed fields
 * exist, so mDirtyFlags, under the instance lock, is the only state. invalidateAll sets it, and
 * executeBindings clears it.
 */
package cc.velnomex.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.R;

public class LayoutCouponViewBindingImpl extends LayoutCouponViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // couponText takes slot 1 and the root takes slot 0, so mapBindings gets a count of 2.
        sViewsWithIds.put(R.id.couponText, 1);
    }
    /**
     * -1 marks all bits dirty until the constructor's invalidateAll replaces it with 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.kotlin.ui.widget.roundview.RoundLinearLayout mboundView0;

    public LayoutCouponViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutCouponViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.FitTextView) bindings[1]
            );
        // The root is a RoundLinearLayout held only here. The cast fails if the layout's root is a
        // different type.
        this.mboundView0 = (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[0];
        // Clears the inflation tag on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since nothing else is tracked.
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
            // No variables are declared, so the id and value are not examined, and true is
            // returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view is updated. Clearing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
