/*
 * Concrete binding for layout_charge_ylb. A static table gives each view id a slot in the array
 * that mapBindings fills while walking the inflated tree. The constructor passes those slots to
 * the superclass in the order of its parameters. Slot 0, the FrameLayout root, has no id entry and
 * is kept privately. No variables or observed fields exist, so mDirtyFlags, guarded by the
 * instance lock, is the only state. invalidateAll sets it, and executeBindings clears it.
 */
package cc.velnomex.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.R;

public class LayoutChargeYlbBindingImpl extends LayoutChargeYlbBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 12 and the root takes slot 0, which gives the count of 13 passed to
        // mapBindings below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payRootView, 1);
        sViewsWithIds.put(R.id.chargeTip, 2);
        sViewsWithIds.put(R.id.firstYLBView, 3);
        sViewsWithIds.put(R.id.firstYLB, 4);
        sViewsWithIds.put(R.id.firstRmb, 5);
        sViewsWithIds.put(R.id.secondYLBView, 6);
        sViewsWithIds.put(R.id.secondYLB, 7);
        sViewsWithIds.put(R.id.secondRmb, 8);
        sViewsWithIds.put(R.id.alipayCheckBox, 9);
        sViewsWithIds.put(R.id.wechatCheckBox, 10);
        sViewsWithIds.put(R.id.buy, 11);
        sViewsWithIds.put(R.id.dismissImg, 12);
    }
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll narrows it to the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutChargeYlbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must cover the highest slot in sViewsWithIds, here 12, plus the root slot, so
        // it is 13. A smaller array would have no room for the highest ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutChargeYlbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.checkbox.KYCheckBox) bindings[9]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[11]
            , (com.kotlin.ui.widget.FitTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.kotlin.ui.widget.checkbox.KYCheckBox) bindings[10]
            );
        // The root FrameLayout reaches this binding only through slot 0, because no id maps to it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag the root carried from inflation. setRootTag then records this binding on
        // root, so that later lookups on the same view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind pass, which here only resets mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track one by one.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a bind pass is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so neither the id nor the value is examined, and true is
        // returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no views to update. Clearing the flag under the lock makes
            // hasPendingBindings return false after this pass.
            mDirtyFlags = 0;
        }
    }
}
