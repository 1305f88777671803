/*
 * Fills FragmentConsultBinding from the fragment_consult tree, which contains one included layout.
 * It keeps that layout's binding in sync with its own: invalidation, pending checks, lifecycle
 * owner and execution are each forwarded to headerView. mDirtyFlags has two bits: 0x1 marks a
 * whole-headerView change and 0x2 a full invalidation. Both are cleared before the nested bindings
 * run.
 */
package com.velnomex.kyconsult.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.velnomex.kyconsult.BR;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.module.chat.view.KYConsultHomeFilterView;
import com.velnomex.kyconsult.module.home.view.KYConsultFilterView;

public class FragmentConsultBindingImpl extends FragmentConsultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots cover the root, the include host at slot 1, the included binding at slot 2 and
        // the fourteen id-mapped views in slots 3 to 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Tells mapBindings that the view in slot 1 contains header_consult_home_doctor, whose
        // binding goes in slot 2.
        sIncludes.setIncludes(1
            , new String[] {"header_consult_home_doctor"}
            , new int[] {2}
            , new int[] {R.layout.header_consult_home_doctor});
        // Each listed id is placed in a fixed slot. Slot 1 is missing from this list, so the
        // include's host is not found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutNav, 3);
        sViewsWithIds.put(R.id.ivSearch, 4);
        sViewsWithIds.put(R.id.ivSetting, 5);
        sViewsWithIds.put(R.id.ivInstruction, 6);
        sViewsWithIds.put(R.id.layoutRefresh, 7);
        sViewsWithIds.put(R.id.mAppBarLayout, 8);
        sViewsWithIds.put(R.id.tvSocketClose, 9);
        sViewsWithIds.put(R.id.layoutDocTabView, 10);
        sViewsWithIds.put(R.id.layoutSubViewBox, 11);
        sViewsWithIds.put(R.id.filterView, 12);
        sViewsWithIds.put(R.id.layoutSetting, 13);
        sViewsWithIds.put(R.id.ivArrowUp, 14);
        sViewsWithIds.put(R.id.tvWords, 15);
        sViewsWithIds.put(R.id.tvAutoReply, 16);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView1;

    public FragmentConsultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length must equal the 17 declared in sIncludes, or slot 16 is out of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentConsultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 local field, the slot that onFieldChange handles as case 0. Casts take slots
        // out of order to match the superclass parameters, for example filterView from 12 and
        // tvAutoReply from 16.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (KYConsultFilterView) bindings[12]
            , (HeaderConsultHomeDoctorBinding) bindings[2]
            , (AppCompatImageView) bindings[14]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (KYConsultHomeFilterView) bindings[10]
            , (ConstraintLayout) bindings[3]
            , (MRefreshLayout) bindings[7]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[11]
            , (AppBarLayout) bindings[8]
            , (TextView) bindings[16]
            , (TextView) bindings[9]
            , (TextView) bindings[15]
            );
        this.cLayout.setTag(null);
        // Makes this binding the container of headerView before any invalidation reaches it.
        setContainedBinding(this.headerView);
        // The include's host layout has no public field, so it is kept here and its tag is cleared
        // like the root's.
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 to mark everything stale, then invalidates the nested binding so a full
                // refresh covers the included layout as well.
                mDirtyFlags = 0x2L;
        }
        headerView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if headerView has any, even when this binding's own flags are zero.
        if (headerView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the included layout so both bindings follow one lifecycle.
        headerView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is headerView. Any other localFieldId falls through to false.
            case 0 :
                return onChangeHeaderView((HeaderConsultHomeDoctorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderView(HeaderConsultHomeDoctorBinding HeaderView, int fieldId) {
        // Only BR._all, a change to the whole nested binding, sets bit 0x1 and returns true. Any
        // specific fieldId is ignored.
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
            // The flags are cleared before the nested pass, so a change arriving during
            // executeBindingsOn sets them again rather than being lost.
            mDirtyFlags = 0;
        }
        // Runs headerView's pending bindings in the same pass.
        executeBindingsOn(headerView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerView
        flag 1 (0x2L): null
    flag mapping end*/
}
