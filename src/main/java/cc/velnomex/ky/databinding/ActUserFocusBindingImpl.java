/*
 * Fills ActUserFocusBinding's view fields by walking the inflated hierarchy into an array and
 * casting each slot, then runs the ViewDataBinding rebind cycle with no expressions to evaluate.
 * The public constructor builds the array with mapBindings and the static id table. The private
 * constructor passes slots 1 to 4 to the superclass and keeps slot 0, the root ConstraintLayout.
 * mDirtyFlags is shared by invalidateAll, hasPendingBindings and executeBindings, and each of them
 * touches it under the object's lock.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class ActUserFocusBindingImpl extends ActUserFocusBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. Slot 0 is left out because mapBindings puts the
        // layout root there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.userFocusHeader, 1);
        sViewsWithIds.put(R.id.userFocusIndicator, 2);
        sViewsWithIds.put(R.id.userFocusDivider, 3);
        sViewsWithIds.put(R.id.userFocusViewPager, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActUserFocusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the array length: the root plus the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActUserFocusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 3 comes first as
        // userFocusDivider, then slot 1 as userFocusHeader.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (com.kotlin.ui.widget.header.HeaderView) bindings[1]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the root carried for binding lookup before setRootTag ties this binding
        // to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0 is enough to keep hasPendingBindings true until
                // executeBindings clears it.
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
        // Reports any variable id as set without storing the value, since this class has no
        // variable fields.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (count 0), so a change report never requests a rebind.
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
