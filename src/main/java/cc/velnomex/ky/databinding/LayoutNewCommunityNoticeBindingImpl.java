/*
 * Concrete binding for the community notice layout, with no variables or expressions to evaluate.
 * The static id map gives each of eleven child view ids a slot from 1 to 11, and mapBindings fills
 * a twelve-slot array from the inflated tree. The constructor casts each slot into the matching
 * constructor argument. The root in slot 0 is the refresh layout itself, so no separate root field
 * is kept, and mDirtyFlags, read and written under the instance lock, tracks whether a rebind is
 * pending.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutNewCommunityNoticeBindingImpl extends LayoutNewCommunityNoticeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 holds the root; for example, iv_action_enter maps to 7,
        // and bindings[7] becomes ivActionEnter.
        sViewsWithIds.put(cc.velnomex.ky.R.id.backImg, 1);
        sViewsWithIds.put(cc.velnomex.ky.R.id.anotherNickName, 2);
        sViewsWithIds.put(cc.velnomex.ky.R.id.cl_action, 3);
        sViewsWithIds.put(cc.velnomex.ky.R.id.iv_action_icon, 4);
        sViewsWithIds.put(cc.velnomex.ky.R.id.tv_action_name, 5);
        sViewsWithIds.put(cc.velnomex.ky.R.id.iv_action_red, 6);
        sViewsWithIds.put(cc.velnomex.ky.R.id.iv_action_enter, 7);
        sViewsWithIds.put(cc.velnomex.ky.R.id.ll_recover, 8);
        sViewsWithIds.put(cc.velnomex.ky.R.id.iv_close, 9);
        sViewsWithIds.put(cc.velnomex.ky.R.id.tv_recover, 10);
        sViewsWithIds.put(cc.velnomex.ky.R.id.recyclerView, 11);
    }
    // all bits set: everything needs binding until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutNewCommunityNoticeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root plus the eleven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutNewCommunityNoticeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's field order, not slot order. The first
        // argument, anotherNickName, is bindings[2], while the second, backImg, is bindings[1].
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.FitTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView) bindings[11]
            , (com.kotlin.ui.widget.FitTextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // The root is reached through layoutRefresh, which the parent constructor set from
        // bindings[0]; its tag is cleared here.
        this.layoutRefresh.setTag(null);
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

}
