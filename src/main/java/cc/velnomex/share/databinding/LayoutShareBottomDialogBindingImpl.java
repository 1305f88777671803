/*
 * Concrete binding for the share bottom dialog, whose layout declares no variables or expressions.
 * It locates the views once and keeps only the dirty-flag bookkeeping that ViewDataBinding
 * expects.
 */
package cc.velnomex.share.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.share.R;

public class LayoutShareBottomDialogBindingImpl extends LayoutShareBottomDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers for the six id-tagged children. The root takes slot 0 without an entry
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shareImage, 1);
        sViewsWithIds.put(R.id.shareChannelView, 2);
        sViewsWithIds.put(R.id.shareItem1, 3);
        sViewsWithIds.put(R.id.shareItem2, 4);
        sViewsWithIds.put(R.id.shareItem3, 5);
        sViewsWithIds.put(R.id.dismissImg, 6);
    }

    public LayoutShareBottomDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus six children.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutShareBottomDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to parameters as follows: 6 to dismissImg, 0 to rootView, 2 to
        // shareChannelView, 1 to shareImage, and 3 to 5 to shareItem1 through shareItem3.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (cc.velnomex.share.view.ShareItemView) bindings[3]
            , (cc.velnomex.share.view.ShareItemView) bindings[4]
            , (cc.velnomex.share.view.ShareItemView) bindings[5]
            );
        // The root is reached through the rootView field, since this class keeps no separate root
        // field. Its tag is cleared before setRootTag stores this binding on the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks everything dirty and requests the first pass.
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
        // Accepts any variableId without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole binding pass. Afterwards hasPendingBindings returns false
        // until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
