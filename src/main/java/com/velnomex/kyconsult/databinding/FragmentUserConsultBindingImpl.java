/*
 * Makes the concrete binding for fragment_user_consult: it walks the inflated tree once, puts each
 * view into an array slot, and hands the slots to the abstract parent's constructor. The layout
 * has no variables and no observable fields, so the rebinding cycle only sets and clears a dirty
 * flag. invalidateAll sets the flag and asks for a rebind, hasPendingBindings reads it, and
 * executeBindings clears it. All reads and writes of the flag happen while holding the binding's
 * own lock.
 */
package com.velnomex.kyconsult.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnomex.kyconsult.R;

public class FragmentUserConsultBindingImpl extends FragmentUserConsultBinding  {

    /**
     * Null because the layout pulls in no include tags, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is never used here because
        // it is kept for the root view, which has a binding tag instead of an entry in this table;
        // ids therefore run from 1 to 31.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutNav, 1);
        sViewsWithIds.put(R.id.topBarView, 2);
        sViewsWithIds.put(R.id.openSlider, 3);
        sViewsWithIds.put(R.id.linearLayoutCompat, 4);
        sViewsWithIds.put(R.id.ivSearch, 5);
        sViewsWithIds.put(R.id.ivKefu, 6);
        sViewsWithIds.put(R.id.ivInstructions, 7);
        sViewsWithIds.put(R.id.zhiwoxinliImg, 8);
        sViewsWithIds.put(R.id.layoutRefresh, 9);
        sViewsWithIds.put(R.id.mAppBarLayout, 10);
        sViewsWithIds.put(R.id.moneyConsultCardView, 11);
        sViewsWithIds.put(R.id.adScrollView, 12);
        sViewsWithIds.put(R.id.layout_kk, 13);
        sViewsWithIds.put(R.id.fl_scroll, 14);
        sViewsWithIds.put(R.id.v_progress, 15);
        sViewsWithIds.put(R.id.bannerResLayout, 16);
        sViewsWithIds.put(R.id.layoutFilter, 17);
        sViewsWithIds.put(R.id.layoutTheme, 18);
        sViewsWithIds.put(R.id.tvFilter1, 19);
        sViewsWithIds.put(R.id.ivFilter1, 20);
        sViewsWithIds.put(R.id.layoutServiceType, 21);
        sViewsWithIds.put(R.id.tvFilter2, 22);
        sViewsWithIds.put(R.id.ivFilter2, 23);
        sViewsWithIds.put(R.id.layoutSort, 24);
        sViewsWithIds.put(R.id.tvFilter3, 25);
        sViewsWithIds.put(R.id.ivFilter3, 26);
        sViewsWithIds.put(R.id.layoutMore, 27);
        sViewsWithIds.put(R.id.tvFilter4, 28);
        sViewsWithIds.put(R.id.ivFilter4, 29);
        sViewsWithIds.put(R.id.mRecylerView, 30);
        sViewsWithIds.put(R.id.filterView, 31);
    }

    public FragmentUserConsultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 is the array size: the root in slot 0 plus the 31 id slots. A new view given an id
        // and a slot of 32 would fall outside the array unless this count grows with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentUserConsultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast takes the slot from the table above. Worked example: R.id.layout_kk maps to
        // 13, so bindings[13] is cast to LinearLayout and becomes layoutKk. bindings[0] is the
        // root ConstraintLayout and becomes cLayout. A mismatch between a slot and the declared
        // type fails here with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.HorizontalScrollView) bindings[12]
            , (com.dalnotra.kotlin.widget.banners.BannerResLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.velnomex.kyconsult.module.home.view.KYConsultFilterView) bindings[31]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[1]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (com.google.android.material.appbar.AppBarLayout) bindings[10]
            , (com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView) bindings[30]
            , (com.velnomex.kyconsult.module.home.view.MoneyConsultCardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[28]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        );
        // Clears the binding tag on the root, which is set on it in the layout. Once the views are
        // mapped it is no longer needed.
        this.cLayout.setTag(null);
        // Stores this binding on the root view so a later bind on the same view finds it again
        // instead of walking the tree a second time.
        setRootTag(root);
        // Field initialisers run after super returns, so mDirtyFlags has just been set to all
        // ones; this call replaces that with 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag because the layout declares no variables, so there is
                // nothing else that could be dirty.
                mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings instead of binding at once, so several invalidations in
        // a row lead to a single pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones initial value before the
            // constructor finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, the id is ignored, nothing is stored, and true is returned
        // for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (_localFieldCount is 0), so there is never a change to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write into the views; the pass only marks the binding clean, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
