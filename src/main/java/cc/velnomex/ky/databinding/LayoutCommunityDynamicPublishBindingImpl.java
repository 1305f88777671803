/*
 * Wires the publish layout to its parent's fields and keeps the nested bottom bar binding in step
 * with this one. Invalidation, pending checks, lifecycle owner and execution are each forwarded to
 * includeBottom. A change reported by the nested binding comes back through onFieldChange as local
 * field 0 and sets bit 0x1. Bit 0x2 stands for the whole layout. Every flag change happens under
 * the instance lock, and executeBindings clears the flags before running the nested binding's
 * pass.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class LayoutCommunityDynamicPublishBindingImpl extends LayoutCommunityDynamicPublishBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 4 matches the bindings array. The single entry says that the view at index 1
        // holds an include of layout_community_dynamic_bottom whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_community_dynamic_bottom"},
            new int[] {2},
            new int[] {R.layout.layout_community_dynamic_bottom});
        sViewsWithIds = new SparseIntArray();
        // Slot 3 goes to the content view by id. Together with the root at 0, the LinearLayout at
        // 1 and the include at 2, this makes 4 slots.
        sViewsWithIds.put(R.id.communityContentView, 3);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutCommunityDynamicPublishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityDynamicPublishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, includeBottom. Slot 2 holds a binding object
        // rather than a view, which is why it is cast to the bottom binding type.
        super(bindingComponent, root, 1
            , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityContentView) bindings[3]
            , (cc.velnomex.ky.databinding.LayoutCommunityDynamicBottomBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        // Registers the nested binding as a child, so that its changes are reported here as local
        // field 0 and its parent is set to this binding.
        setContainedBinding(this.includeBottom);
        this.ll.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 for the whole layout. Bit 0x1 stays for changes reported by the
                // nested binding.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the child as well makes its views rebind on the same pass.
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested binding can be dirty while this one is clean, so both must be checked before
        // reporting no pending work.
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The nested binding gets the same owner, so anything it observes follows the same
        // lifecycle.
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only one declared, so any other id returns false and causes
                // no rebind.
                return onChangeIncludeBottom((cc.velnomex.ky.databinding.LayoutCommunityDynamicBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBottom(cc.velnomex.ky.databinding.LayoutCommunityDynamicBottomBinding IncludeBottom, int fieldId) {
        // Only a whole-object change, BR._all, marks bit 0x1. Any narrower field id is ignored and
        // returns false.
        if (fieldId == cc.velnomex.ky.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the child runs, so a change reported during its pass
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work now instead of waiting for its own scheduled
        // frame.
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
