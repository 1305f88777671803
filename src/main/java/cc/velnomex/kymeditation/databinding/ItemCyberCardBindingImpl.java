/*
 * Binds item_cyber_card by mapping its views into a 14-slot array and passing them, cast to their
 * types, to the parent class. Slot 0 is the outermost RelativeLayout, kept privately as
 * mboundView0, and slots 1 to 13 come from the id table. After construction the binding has no
 * expressions to evaluate. Its only state is a dirty flag that invalidateAll sets, executeBindings
 * clears, and hasPendingBindings reads, each under the instance lock.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

public class ItemCyberCardBindingImpl extends ItemCyberCardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array. The private constructor must read the
     * same numbers; for example, R.id.peopleImg is 13 and bindings[13] is cast to
     * AppCompatImageView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.topBarImg, 1);
        sViewsWithIds.put(R.id.shareIcon, 2);
        sViewsWithIds.put(R.id.moreTest, 3);
        sViewsWithIds.put(R.id.cellParent, 4);
        sViewsWithIds.put(R.id.mbtiCell, 5);
        sViewsWithIds.put(R.id.jiuxingRengeCell, 6);
        sViewsWithIds.put(R.id.mofaxueyuanCell, 7);
        sViewsWithIds.put(R.id.lianaidongwuCell, 8);
        sViewsWithIds.put(R.id.xingzuoCell, 9);
        sViewsWithIds.put(R.id.xinggesecaiCell, 10);
        sViewsWithIds.put(R.id.unloginView, 11);
        sViewsWithIds.put(R.id.changePeopleImgView, 12);
        sViewsWithIds.put(R.id.peopleImg, 13);
    }
    /**
     * The -1 value is overwritten with 1 by the invalidateAll call at the end of construction.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemCyberCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus the thirteen entries of sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemCyberCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, which is why
        // the indices jump around: 4, 12, 6, 8, 5, and so on.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (cc.velnomex.kymeditation.tab.widget.CyberCardListCell) bindings[6]
            , (cc.velnomex.kymeditation.tab.widget.CyberCardListCell) bindings[8]
            , (cc.velnomex.kymeditation.tab.widget.CyberCardListCell) bindings[5]
            , (cc.velnomex.kymeditation.tab.widget.CyberCardListCell) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (com.kotlin.ui.widget.roundview.RoundFrameLayout) bindings[2]
            , (com.kotlin.ui.widget.roundview.RoundedImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (cc.velnomex.kymeditation.tab.widget.CyberCardListCell) bindings[10]
            , (cc.velnomex.kymeditation.tab.widget.CyberCardListCell) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout tag from the root now that mapBindings has used it to identify the
        // root.
        this.mboundView0.setTag(null);
        // Makes the binding retrievable later from the root view through
        // DataBindingUtil.getBinding.
        setRootTag(root);
        // Sets the dirty flag and asks for a rebind, so executeBindings runs once even though
        // nothing is bound.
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
            // Any non-zero flag counts as pending, including the initial all-bits value.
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
        // No observable fields are tracked (count 0), so a field change never calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the lock is the only work a binding pass does here.
            mDirtyFlags = 0;
        }
    }
}
