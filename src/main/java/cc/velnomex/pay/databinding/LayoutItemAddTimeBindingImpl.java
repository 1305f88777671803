/*
 * Concrete binding for layout_item_add_time. A static table gives the three ids slots 1 to 3, and
 * mapBindings fills a four-slot array from the inflated tree, with the FrameLayout root in slot 0.
 * The constructor hands slots to the superclass by its parameter order. No variables or observed
 * fields exist, so mDirtyFlags, under the instance lock, only records whether a pass is queued.
 */
package cc.velnomex.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.R;

public class LayoutItemAddTimeBindingImpl extends LayoutItemAddTimeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this order: outStroke 1, productName 2, productMoney 3. With the root at 0,
        // the count passed below is 4.
        sViewsWithIds.put(R.id.outStroke, 1);
        sViewsWithIds.put(R.id.productName, 2);
        sViewsWithIds.put(R.id.productMoney, 3);
    }
    /**
     * -1 marks all bits dirty until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutItemAddTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutItemAddTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, productMoney, is passed before slot 2, productName, because the superclass
        // parameters list money before name.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[1]
            , (com.kotlin.ui.widget.FitTextView) bindings[3]
            , (com.kotlin.ui.widget.FitTextView) bindings[2]
            );
        // The root FrameLayout reaches this binding only through slot 0 and is not exposed.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass, which only clears mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since there are no variables.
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
            // Clearing the flag lets hasPendingBindings return false, and no view needs updating.
            mDirtyFlags = 0;
        }
    }
}
