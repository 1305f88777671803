/*
 * Resolves the six named views and the root LinearLayout of the feeling option layout into a
 * seven-slot array and passes them, cast, to the abstract parent. With no variables, its only
 * state is one dirty flag: construction sets it and requests a rebind, executeBindings clears it,
 * and hasPendingBindings reports it.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import cc.velnomex.ky.R;

public class LayoutCommunityListFeelingOptionBindingImpl extends LayoutCommunityListFeelingOptionBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each ID goes to the slot index given here, with 0 left for the root. For example,
        // R.id.animLike goes to bindings[4].
        sViewsWithIds.put(R.id.llComment, 1);
        sViewsWithIds.put(R.id.tvComment, 2);
        sViewsWithIds.put(R.id.llLike, 3);
        sViewsWithIds.put(R.id.animLike, 4);
        sViewsWithIds.put(R.id.ivLike, 5);
        sViewsWithIds.put(R.id.tvLike, 6);
    }
    // views
    @androidx.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutCommunityListFeelingOptionBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Seven slots: six IDs plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutCommunityListFeelingOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order. bindings[4] (animLike)
        // comes first, then bindings[5], [1], [3], [2] and [6].
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // The root from slot 0 is kept in a private field. Its tag is cleared and this binding is
        // stored on it before the first rebind is queued.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Resets the flag to the single bit 0x1 and queues a rebind.
     */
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

    /**
     * Accepts any id and stores nothing, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flag, which ends the pending state reported by hasPendingBindings.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
