/*
 * Concrete binding for the pic show layout, with no variables or bound expressions. The id map
 * puts btnMore in slot 1 and tvComment in slot 2. mapBindings fills a three-slot array whose slot
 * 0 is the FrameLayout root, kept here as rootLayout. After construction a rebind is requested,
 * and executeBindings only zeroes mDirtyFlags, which every state method touches under the instance
 * lock.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutPicShowBindingImpl extends LayoutPicShowBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These indexes must match the bindings[1] and bindings[2] casts in the constructor.
        sViewsWithIds.put(cc.velnomex.ky.R.id.btnMore, 1);
        sViewsWithIds.put(cc.velnomex.ky.R.id.tvComment, 2);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // all bits set: everything needs binding until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutPicShowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutPicShowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 1, keeping the binding pending until
        // executeBindings runs.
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

}
