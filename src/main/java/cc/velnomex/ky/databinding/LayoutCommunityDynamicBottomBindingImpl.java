/*
 * Binds the bottom bar layout to its views. The layout has no variables or expressions, so a
 * binding pass only clears state. The constructor finds the views once through mapBindings, passes
 * them to the parent constructor and then marks itself dirty. requestRebind later leads to
 * executeBindings, which resets the only flag. mDirtyFlags is shared by invalidateAll,
 * hasPendingBindings and executeBindings, and each of them reads or writes it only under the
 * instance lock.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class LayoutCommunityDynamicBottomBindingImpl extends LayoutCommunityDynamicBottomBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 belongs to the root and is not listed here. The four ids take indices 1 to 4, so
        // the bindings array needs 5 slots, which is the count passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llComment, 1);
        sViewsWithIds.put(R.id.tvComment, 2);
        sViewsWithIds.put(R.id.optionView, 3);
        sViewsWithIds.put(R.id.lineBottom, 4);
    }

    public LayoutCommunityDynamicBottomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityDynamicBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, since nothing here is watched for changes.
        // Index 0, the root LinearLayout, becomes llBottom.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityListDynamicOptionView) bindings[3]
            , (com.dalnotra.kotlin.widget.ExpandableTextView) bindings[2]
            );
        // Clears the marker tag that mapBindings used to find the root, so the view no longer
        // carries it.
        this.llBottom.setTag(null);
        // Stores this binding on the root view, so a later lookup of the binding from that view
        // returns this instance.
        setRootTag(root);
        // The field initializer set every bit of mDirtyFlags once super returned. invalidateAll
        // narrows it to 0x1 and schedules the first binding pass.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, clearing the flag is the whole pass, and
            // hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
