/*
 * Fills the fields of the feeling layout binding from its view tree and tracks a single dirty bit,
 * because the layout has no expressions. The constructor calls mapBindings once, passes six views
 * to the parent and keeps the FrameLayout root privately. It then tags the root with this binding
 * and schedules a first pass. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class LayoutCommunityFeelingBindingImpl extends LayoutCommunityFeelingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Six ids take indices 1 to 6 after the root at index 0, so mapBindings is asked for 7
        // slots.
        sViewsWithIds.put(R.id.ll, 1);
        sViewsWithIds.put(R.id.header, 2);
        sViewsWithIds.put(R.id.ivFeeling, 3);
        sViewsWithIds.put(R.id.optionView, 4);
        sViewsWithIds.put(R.id.llMore, 5);
        sViewsWithIds.put(R.id.btnMore, 6);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public LayoutCommunityFeelingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityFeelingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not index order. For example, btnMore
        // is index 6, header 2, ll 1 and optionView 4.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[6]
            , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.ListHeaderView) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityListFeelingOptionView) bindings[4]
            );
        // The root has no id entry and no parent field, so it is held privately, and its marker
        // tag is cleared once mapping is done.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones initial flags to 0x1 and requests the first rebind.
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
        // Reports true for every variable id without keeping the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound by expression, so resetting the flag finishes the pass and
        // hasPendingBindings then returns false.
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
