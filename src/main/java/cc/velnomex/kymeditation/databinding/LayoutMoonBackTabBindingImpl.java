/*
 * Binds the moon back tab layout's views to typed references. The public constructor has the tree
 * walked into a 19-slot array using a static id-to-slot table, and the private one casts each slot
 * to its widget class and passes it to the superclass in parameter order. No variables or observed
 * fields exist, so binding is a single dirty flag: invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it, all under the instance lock.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.velnomex.kymeditation.R;

public class LayoutMoonBackTabBindingImpl extends LayoutMoonBackTabBinding {

    /**
     * No included layouts, so mapBindings resolves no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a slot from 1 to 18; slot 0 belongs to the outer root.
        sViewsWithIds = new android.util.SparseIntArray();
        // The ConstraintLayout with id rootView is slot 1, not slot 0. The outer root is a
        // separate view.
        sViewsWithIds.put(R.id.rootView, 1);
        sViewsWithIds.put(R.id.topBar, 2);
        sViewsWithIds.put(R.id.titleImage, 3);
        sViewsWithIds.put(R.id.bannerMoonBack, 4);
        sViewsWithIds.put(R.id.bannerMoonBack2, 5);
        sViewsWithIds.put(R.id.toolsRoot, 6);
        sViewsWithIds.put(R.id.toolsgroup1, 7);
        sViewsWithIds.put(R.id.toolsImage1, 8);
        sViewsWithIds.put(R.id.toolsImage2, 9);
        sViewsWithIds.put(R.id.toolsgroup2, 10);
        sViewsWithIds.put(R.id.toolsImage3, 11);
        sViewsWithIds.put(R.id.toolsImage4, 12);
        sViewsWithIds.put(R.id.cardRoot, 13);
        sViewsWithIds.put(R.id.cardgroup, 14);
        sViewsWithIds.put(R.id.cardsImage1, 15);
        sViewsWithIds.put(R.id.cardsImage2, 16);
        sViewsWithIds.put(R.id.gameTitle, 17);
        // Highest slot is 18, so the array needs 19 entries.
        sViewsWithIds.put(R.id.gameListRecycler, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutMoonBackTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 must stay one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutMoonBackTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass parameters. For example, bannerMoonBack comes from
        // slot 4 and cardRoot from slot 13, so reordering either list breaks the matching.
        super(bindingComponent, root, 0
            , (com.dalnotra.kotlin.widget.banners.BannerResLayout) bindings[4]
            , (com.dalnotra.kotlin.widget.banners.BannerResLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Slot 0 is the outer ConstraintLayout that was inflated as root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on root so that a later bind on that view returns it.
        setRootTag(root);
        // Starts dirty so the first frame runs a binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; assigning it replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Defers the pass; until it runs, hasPendingBindings stays true.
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
        // Ignores both arguments and always reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, because no view properties are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
