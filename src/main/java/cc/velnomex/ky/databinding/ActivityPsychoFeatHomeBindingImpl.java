/*
 * Fills the view fields of ActivityPsychoFeatHomeBinding from the inflated layout and tracks
 * pending bindings with one dirty bit. The constructor lets mapBindings collect the tree into an
 * array, root at slot 0 and the seven id'd views at slots 1 to 7, and hands the typed views to the
 * parent; invalidateAll sets the bit and requests a rebind, and executeBindings clears it without
 * touching any view.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.velnomex.ky.R;

/**
 * This layout declares no variables, so setVariable and onFieldChange have no effect.
 */
public class ActivityPsychoFeatHomeBindingImpl extends ActivityPsychoFeatHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is mapped to its slot in the bindings array, for example psychoFeatHomeViewPager
        // to 7.
        sViewsWithIds.put(R.id.psychoFeatHomeBack, 1);
        sViewsWithIds.put(R.id.psychoFeatHomeIndicator, 2);
        sViewsWithIds.put(R.id.psychoFeatHomeSearch, 3);
        sViewsWithIds.put(R.id.psychoFeatHomeStar, 4);
        sViewsWithIds.put(R.id.psychoFeatHomeTop, 5);
        sViewsWithIds.put(R.id.psychoFeatHomeTopBG, 6);
        sViewsWithIds.put(R.id.psychoFeatHomeViewPager, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPsychoFeatHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPsychoFeatHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; each cast must match the view type at its slot, or construction
        // fails with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.kotlin.ui.widget.indicator.MIndicator) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.view.View) bindings[5]
            , (cc.velnomex.ky.psycho.featHome.view.widget.PsychoFeatHomeTopBgView) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag records this binding on the root view so a later lookup on that view finds
        // it.
        setRootTag(root);
        // Sets the bit so the first rebind runs executeBindings.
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
            // Reading under the lock sees a flag set or cleared on another thread.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
