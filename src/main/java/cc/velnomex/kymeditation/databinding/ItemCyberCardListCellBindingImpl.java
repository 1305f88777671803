/*
 * Binds item_cyber_card_list_cell by mapping the root LinearLayout and six id'd views into a
 * 7-slot array. The private constructor casts each slot into the parent's fields. No binding
 * expressions run. A dirty flag guarded by the instance lock records whether the single binding
 * pass is still pending: invalidateAll sets it and executeBindings clears it.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

public class ItemCyberCardListCellBindingImpl extends ItemCyberCardListCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers must agree with the private constructor: R.id.dashLine maps to 6, which is the
     * first view argument, and R.id.itemName maps to 1, which becomes the itemName field.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.itemName, 1);
        sViewsWithIds.put(R.id.valueView, 2);
        sViewsWithIds.put(R.id.itemValue, 3);
        sViewsWithIds.put(R.id.iconImg, 4);
        sViewsWithIds.put(R.id.testBtn, 5);
        sViewsWithIds.put(R.id.dashLine, 6);
    }
    /**
     * Immediately replaced by 1 through invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCyberCardListCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root at 0 plus the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemCyberCardListCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.kotlin.ui.widget.FitTextView) bindings[1]
            , (com.kotlin.ui.widget.FitTextView) bindings[3]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognise this root.
        this.mboundView0.setTag(null);
        // Lets DataBindingUtil.getBinding recover this binding from the root view.
        setRootTag(root);
        // Leaves one binding pass pending, which clears the dirty flag when it runs.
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
            // Non-zero means invalidateAll ran after the last executeBindings.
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
        // With zero local fields, nothing observed can change, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only resets the flag, so hasPendingBindings becomes false.
            mDirtyFlags = 0;
        }
    }
}
