/*
 * Wires the my-message layout to its binding fields. sViewsWithIds gives twenty-four view IDs
 * slots 1 to 24, and mapBindings fills a 25-slot array from the root. The private constructor then
 * casts each slot to the type its superclass parameter expects. The root itself, slot 0, becomes
 * refreshLayout rather than a separate private field. A dirty flag under the instance lock records
 * pending work: invalidateAll sets it and calls requestRebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package com.velnomex.kyconsult.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnomex.kyconsult.R;

public class FragmentConsultMyMessageBindingImpl extends FragmentConsultMyMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.viewNoticeParent, 2);
        sViewsWithIds.put(R.id.viewNotice, 3);
        sViewsWithIds.put(R.id.viewIcon, 4);
        sViewsWithIds.put(R.id.viewPoint, 5);
        sViewsWithIds.put(R.id.unReadViewNum, 6);
        sViewsWithIds.put(R.id.titleNotice, 7);
        sViewsWithIds.put(R.id.viewNoticeContent, 8);
        sViewsWithIds.put(R.id.viewNoticeTime, 9);
        sViewsWithIds.put(R.id.esmlSys, 10);
        sViewsWithIds.put(R.id.clSys, 11);
        sViewsWithIds.put(R.id.iv_icon, 12);
        sViewsWithIds.put(R.id.consultPoint, 13);
        sViewsWithIds.put(R.id.tv_name, 14);
        sViewsWithIds.put(R.id.tvContentSys, 15);
        sViewsWithIds.put(R.id.tvTimeSys, 16);
        sViewsWithIds.put(R.id.clHistory, 17);
        sViewsWithIds.put(R.id.iv_iconHistory, 18);
        sViewsWithIds.put(R.id.tv_nameHistory, 19);
        sViewsWithIds.put(R.id.tvContentHistory, 20);
        sViewsWithIds.put(R.id.tv_timeHistory, 21);
        sViewsWithIds.put(R.id.emptyView, 22);
        sViewsWithIds.put(R.id.emptyText, 23);
        sViewsWithIds.put(R.id.toConsultTab, 24);
    }

    public FragmentConsultMyMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the twenty-four mapped IDs plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private FragmentConsultMyMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices jump around because arguments follow the superclass's field-name order.
        // clHistory takes bindings[17], clSys bindings[11] and refreshLayout bindings[0].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[13]
            , (com.kotlin.ui.widget.FitTextView) bindings[23]
            , (android.widget.LinearLayout) bindings[22]
            , (com.dalnotra.kotlin.widget.EasySwipeMenuLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[0]
            , (com.kotlin.ui.widget.FitTextView) bindings[7]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[24]
            , (com.kotlin.ui.widget.FitTextView) bindings[20]
            , (com.kotlin.ui.widget.FitTextView) bindings[15]
            , (com.kotlin.ui.widget.FitTextView) bindings[14]
            , (com.kotlin.ui.widget.FitTextView) bindings[19]
            , (com.kotlin.ui.widget.FitTextView) bindings[21]
            , (com.kotlin.ui.widget.FitTextView) bindings[16]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.kotlin.ui.widget.FitTextView) bindings[8]
            , (com.dalnotra.kotlin.widget.EasySwipeMenuLayout) bindings[2]
            , (com.kotlin.ui.widget.FitTextView) bindings[9]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[5]
            );
        // refreshLayout came from slot 0, so this clears the root's plain tag. setRootTag then
        // ties this binding to root.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The constructor ends with the flag at 1 and a rebind queued. hasPendingBindings returns
        // true until executeBindings runs.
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
            // Any nonzero value counts as pending, including the all-ones initial value.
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
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given zero local fields, so no observed field exists to report a
        // change.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
