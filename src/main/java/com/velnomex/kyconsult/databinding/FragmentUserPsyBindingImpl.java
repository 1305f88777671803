/*
 * Makes the concrete binding for fragment_user_psy by mapping the inflated tree into a 22-slot
 * array and passing each slot to the parent constructor in field order. The layout declares no
 * variables, so the rebinding methods only manage one dirty flag under the binding's lock.
 * invalidateAll sets the flag and schedules a pass, and executeBindings clears it without touching
 * any view.
 */
package com.velnomex.kyconsult.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnomex.kyconsult.R;

public class FragmentUserPsyBindingImpl extends FragmentUserPsyBinding  {

    /**
     * Null because the layout has no include tags, so no nested bindings are created.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root, which is found through its binding tag, so the ids take
        // slots 1 to 21. For example, R.id.test is slot 1 and R.id.recyclerView is slot 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.test, 1);
        sViewsWithIds.put(R.id.tv_date, 2);
        sViewsWithIds.put(R.id.tv_contact, 3);
        sViewsWithIds.put(R.id.iv_icon, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_desc, 6);
        sViewsWithIds.put(R.id.tv_psy, 7);
        sViewsWithIds.put(R.id.ll_filter, 8);
        sViewsWithIds.put(R.id.ll_perplex, 9);
        sViewsWithIds.put(R.id.tv_perplex, 10);
        sViewsWithIds.put(R.id.iv_perplex, 11);
        sViewsWithIds.put(R.id.ll_subscribe, 12);
        sViewsWithIds.put(R.id.tv_subscribe, 13);
        sViewsWithIds.put(R.id.iv_subscribe, 14);
        sViewsWithIds.put(R.id.ll_price, 15);
        sViewsWithIds.put(R.id.tv_price, 16);
        sViewsWithIds.put(R.id.iv_price, 17);
        sViewsWithIds.put(R.id.ll_more, 18);
        sViewsWithIds.put(R.id.tv_more, 19);
        sViewsWithIds.put(R.id.iv_more, 20);
        sViewsWithIds.put(R.id.recyclerView, 21);
    }

    public FragmentUserPsyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the root slot plus the 21 id slots; adding a view id means raising this count as
        // well.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentUserPsyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root MRefreshLayout, which becomes srl. bindings[1], the ConstraintLayout
        // with id test, becomes test. Each cast must match the real view class, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.imageview.CircleImageView) bindings[4]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
        );
        // The root carries the layout's binding tag; it is cleared once mapping is done.
        this.srl.setTag(null);
        // Links the root view to this binding, so binding that view again returns this same
        // instance.
        setRootTag(root);
        // Replaces the all-ones value that the field initialiser just set after super with 1, and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 exists, since there are no variables whose changes would need their
                // own bits.
                mDirtyFlags = 0x1L;
        }
        // Defers the work to the next pass, so repeated calls coalesce.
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
        // Nothing is stored; the id is ignored and true comes back for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate; clearing the flag is the entire pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
