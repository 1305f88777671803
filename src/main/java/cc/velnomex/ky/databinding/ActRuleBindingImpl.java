/*
 * Builds the concrete binding for act_rule by mapping id-bearing views into an array and passing
 * them to ActRuleBinding. Unlike layouts whose root has no id, the root here is slot 0 and is
 * exposed to callers as the field fl. No variables or fields are observed, so executeBindings only
 * clears the pending-rebind flag.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.velnomex.ky.R;

public class ActRuleBindingImpl extends ActRuleBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, and the six ids take slots 1 to 6. For example, R.id.llBtn is 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.tvType, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.picShowView, 4);
        sViewsWithIds.put(R.id.tvSuggest, 5);
        sViewsWithIds.put(R.id.llBtn, 6);
    }

    public ActRuleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 sizes the array: the root plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActRuleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0] becomes fl. bindings[2] is passed last, as tvType, because the parent orders
        // its parameters alphabetically.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (com.kotlin.ui.widget.header.HeaderView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.PicShowView) bindings[4]
            , (com.dalnotra.kotlin.widget.ExpandableTextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.noober.background.view.BLTextView) bindings[2]
            );
        // This can run only after super returns, because fl is assigned there. It clears the
        // root's plain tag before setRootTag registers this binding on the root.
        this.fl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks a pending rebind, which requestRebind then schedules.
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

    /**
     * Any variable id counts as set, though nothing is stored.
     */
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
        // Clearing the flags is the whole rebind; no view is updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
