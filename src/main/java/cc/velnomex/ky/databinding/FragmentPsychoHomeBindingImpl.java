/*
 * Concrete binding for R.layout.fragment_psycho_home that resolves all eleven id views in a single
 * pass over the inflated tree and hands them to the parent constructor. The layout has no
 * variables, so its whole binding cycle is one dirty bit. invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reads it under the same lock.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.velnomex.ky.R;

/**
 * This layout declares no variables, so setVariable and onFieldChange have no effect.
 */
public class FragmentPsychoHomeBindingImpl extends FragmentPsychoHomeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers fix which bindings element each view lands in. The constructor below
        // reads slots by these numbers, so the refresh layout in slot 1 is passed as the
        // next-to-last argument.
        sViewsWithIds.put(R.id.psychoHomeRL, 1);
        sViewsWithIds.put(R.id.psychoHomeScroll, 2);
        sViewsWithIds.put(R.id.psychoHomeBodyContainer, 3);
        sViewsWithIds.put(R.id.psychoHomeAd, 4);
        sViewsWithIds.put(R.id.psychoHomeEvaContainer, 5);
        sViewsWithIds.put(R.id.psychoHomeEvaDesc, 6);
        sViewsWithIds.put(R.id.psychoHomeMeditationContainer, 7);
        sViewsWithIds.put(R.id.psychoHomeMeditationDesc, 8);
        sViewsWithIds.put(R.id.psychoHomePracticeContainer, 9);
        sViewsWithIds.put(R.id.psychoHomePracticeDesc, 10);
        sViewsWithIds.put(R.id.psychoHomePracticeOther, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentPsychoHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root FrameLayout at index 0 and indices 1 to 11 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPsychoHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalnotra.kotlin.widget.banners.AdLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's view tag now that mapBindings has located it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how a later bind or getBinding call on
        // that view can find it.
        setRootTag(root);
        // Leaves the binding dirty so that the first scheduled pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses. It overwrites the all-ones value the
                // field starts with.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
