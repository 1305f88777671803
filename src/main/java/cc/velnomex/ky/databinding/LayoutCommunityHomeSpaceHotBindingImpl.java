/*
 * Concrete binding for the home-space-hot layout. On construction it maps the view tree into a
 * four-slot array, passes slots 3, 2 and 1 to the parent constructor in that order, and schedules
 * a first rebind. No data is bound, so executeBindings only resets the synchronized dirty flag
 * that invalidateAll sets and hasPendingBindings reads.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class LayoutCommunityHomeSpaceHotBindingImpl extends LayoutCommunityHomeSpaceHotBinding {

    /**
     * There are no include tags to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // As an example, R.id.llHotSpaceContent maps to 3, so bindings[3] becomes the first
        // argument of the parent constructor, which is the LinearLayout field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vHotSpaceMore, 1);
        sViewsWithIds.put(R.id.svHotSpace, 2);
        sViewsWithIds.put(R.id.llHotSpaceContent, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCommunityHomeSpaceHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 4 covers the root at 0 plus three id slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityHomeSpaceHotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, so onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.kotlin.ui.widget.MHorizontalScrollView) bindings[2]
            , (cc.velnomex.ky.mvp.ui.widget.IntoView2) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once the tree has been mapped.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The constructor ends with the binding marked dirty and a rebind requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit used.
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
        // Accepts and ignores every variable.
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
            // Clearing the flag is the whole rebind, because no expressions exist.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
