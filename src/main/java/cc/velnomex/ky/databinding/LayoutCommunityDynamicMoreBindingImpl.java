/*
 * Connects the layout_community_dynamic_more view tree to the fields of its abstract parent. The
 * layout carries no expressions, so the binding lifecycle only tracks a single dirty bit. The
 * constructor walks the tree once through mapBindings, fills the parent's fields and the private
 * root reference, tags the root with this binding, and then schedules a first pass. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under the instance lock.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class LayoutCommunityDynamicMoreBindingImpl extends LayoutCommunityDynamicMoreBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seven ids fill indices 1 to 7 after the root at index 0, so mapBindings is asked for 8
        // slots.
        sViewsWithIds.put(R.id.llHot, 1);
        sViewsWithIds.put(R.id.rlHot, 2);
        sViewsWithIds.put(R.id.tvHot, 3);
        sViewsWithIds.put(R.id.llMore, 4);
        sViewsWithIds.put(R.id.btnMore, 5);
        sViewsWithIds.put(R.id.topIcon, 6);
        sViewsWithIds.put(R.id.ivPrivate, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public LayoutCommunityDynamicMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityDynamicMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not index order. For
        // example, btnMore comes from index 5, ivPrivate from 7, llHot from 1 and tvHot from 3.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (AppCompatImageView) bindings[6]
            , (com.kotlin.ui.widget.common.number.KYNumberView) bindings[3]
            );
        // The root ConstraintLayout has no id entry and no parent field, so it is kept privately
        // here.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 0x1 and requests the first rebind.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for every variable id without storing anything, so calls here never
        // change what the views show.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to evaluate, so resetting the flag completes the pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
