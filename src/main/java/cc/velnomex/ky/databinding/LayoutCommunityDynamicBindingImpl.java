/*
 * Concrete binding for the community dynamic layout. It maps a four-slot view tree and passes the
 * root FrameLayout, the content view and the included bottom binding to the parent. It then
 * forwards invalidation, pending-binding checks, the lifecycle owner and each binding pass to that
 * single include. Its own state is one dirty bit for the include plus one set by invalidateAll,
 * guarded by synchronizing on this. With no variables declared, each pass only clears the flags
 * and runs the include.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.BR;
import cc.velnomex.ky.R;

public class LayoutCommunityDynamicBindingImpl extends LayoutCommunityDynamicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root FrameLayout, 1 the tagged LinearLayout holding the include, 2
        // the included bottom binding, and 3 communityContentView, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, 
            new String[] {"layout_community_dynamic_bottom"},
            new int[] {2},
            new int[] {R.layout.layout_community_dynamic_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.communityContentView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public LayoutCommunityDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, the bottom binding handled as localFieldId 0 in onFieldChange;
        // bindings[0] is the root, so fl and the root are the same view.
        super(bindingComponent, root, 1
            , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityContentView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (cc.velnomex.ky.databinding.LayoutCommunityDynamicBottomBinding) bindings[2]
            );
        // Clears the mapping tags on fl and the inner LinearLayout; setRootTag then stores this
        // binding on the root.
        this.fl.setTag(null);
        setContainedBinding(this.includeBottom);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called after every field is set, since it invalidates includeBottom and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, tied to no field; it only keeps hasPendingBindings true until the
                // next pass.
                mDirtyFlags = 0x2L;
        }
        includeBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if either this binding's flags or the included bottom binding report work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and ignored; the result is always true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeBottom((cc.velnomex.ky.databinding.LayoutCommunityDynamicBottomBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeBottom(cc.velnomex.ky.databinding.LayoutCommunityDynamicBottomBinding IncludeBottom, int fieldId) {
        // Only a BR._all change sets bit 0x1; single-property changes return false.
        if (fieldId == BR._all) {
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
            // Reset before running the include, so a change during the pass schedules another one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeBottom);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): include_bottom
        flag 1 (0x2L): null
    flag mapping end*/
}
