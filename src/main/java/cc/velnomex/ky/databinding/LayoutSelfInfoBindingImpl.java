/*
 * Connects the self-info layout's views to typed fields. The constructor walks the inflated tree
 * once and puts each view whose id is listed in sViewsWithIds into an array slot. It then hands
 * those slots, cast to their widget types, to the base class. The layout declares no variables, so
 * the dirty-flag methods only record that a rebind was requested, and executeBindings just clears
 * that record.
 */
package cc.velnomex.ky.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class LayoutSelfInfoBindingImpl extends LayoutSelfInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slot numbers here must match the indices read in the private constructor. Slot 0 is
        // reserved for the root, so the array size is 4: three ids plus the root.
        sViewsWithIds.put(R.id.selfNumberInfoView, 1);
        sViewsWithIds.put(R.id.selfPraticeInfoView, 2);
        sViewsWithIds.put(R.id.toolsParentView, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutSelfInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSelfInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (cc.velnomex.ky.mvp.ui.activity.my.widget.SelfNumberInfoView) bindings[1]
            , (cc.velnomex.ky.mvp.ui.activity.my.widget.SelfPraticeInfoView) bindings[2]
            , (LinearLayout) bindings[3]
            );
        // The root LinearLayout has no id of its own, so it is kept in a private field taken from
        // slot 0, and its tag is cleared after mapping.
        this.mboundView0 = (LinearLayout) bindings[0];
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
