/*
 * Concrete binding for layout_sale_activity_view. mapBindings fills a four-slot array from the
 * inflated tree: the three ids in the static table take slots 1 to 3, and the root takes slot 0.
 * The root is passed up as the public orginalMoneyView instead of being held in a private field.
 * No variables or observed fields exist, so mDirtyFlags, set by invalidateAll and cleared by
 * executeBindings under the instance lock, is the only state.
 */
package cc.velnomex.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.R;

public class LayoutSaleActivityViewBindingImpl extends LayoutSaleActivityViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // discountTagText takes slot 1, valuell 2 and numberViewChatPrice 3. The root needs no
        // entry, because it always fills slot 0.
        sViewsWithIds.put(R.id.discountTagText, 1);
        sViewsWithIds.put(R.id.valuell, 2);
        sViewsWithIds.put(R.id.numberViewChatPrice, 3);
    }
    /**
     * -1 marks all bits dirty until invalidateAll in the constructor sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutSaleActivityViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three id slots plus the root slot give the count of 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSaleActivityViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root RelativeLayout, becomes orginalMoneyView, so that field and the
        // binding's root are the same view.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.FitTextView) bindings[1]
            , (com.kotlin.ui.widget.common.number.KYFontNumberView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        // The root's inflation tag is cleared through the public field, because there is no
        // private root field here.
        this.orginalMoneyView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, since no variables are tracked.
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
            // Clearing the flag makes hasPendingBindings return false. There are no views to
            // update.
            mDirtyFlags = 0;
        }
    }
}
