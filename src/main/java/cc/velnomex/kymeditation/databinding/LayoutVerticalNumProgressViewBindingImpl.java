/*
 * Gives layout_vertical_num_progress_view's views to its binding. mapBindings fills four slots:
 * the root LinearLayout at 0 and three ids at 1–3. The constructor passes those slots to the base
 * class in progress, progressName, progressNum order, then calls invalidateAll. With no variables,
 * a rebind only clears mDirtyFlags.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.velnomex.kymeditation.R;

/**
 * Binding for layout_vertical_num_progress_view with no variables. It only maps ids to views, and a rebind just
 * clears the dirty flag.
 */
public class LayoutVerticalNumProgressViewBindingImpl extends LayoutVerticalNumProgressViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These numbers do not follow the base constructor's order. progressNum is slot 1 but goes
        // to the base third, and progress is slot 2 but goes first.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progressNum, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.progressName, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutVerticalNumProgressViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the root's slot 0 plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutVerticalNumProgressViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Sorts the slots into the base's order: bindings[2] is progress, [3] is progressName, [1]
        // is progressNum. Both text fields are TextView, so swapping [3] and [1] would still cast
        // without error but put the wrong view in each field.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // Slot 0 is the root LinearLayout. setRootTag then ties this binding to the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests the first rebind.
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
        // Always returns true, whatever id or value is passed, and stores nothing.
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
            // Cleared under the same lock that invalidateAll uses to set the flag, so
            // hasPendingBindings sees a consistent value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
