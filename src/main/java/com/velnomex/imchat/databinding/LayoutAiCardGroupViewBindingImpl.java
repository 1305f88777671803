/*
 * Concrete binding for layout_ai_card_group_view that maps its views once, at construction, and
 * then does no per-update work. The layout binds no variables or expressions. A static table gives
 * each view id a slot in a 40-entry array, mapBindings fills that array by walking the root, and
 * the private constructor casts the slots into the base class fields. The dirty flag is the only
 * mutable state: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it, each under the instance lock.
 */
package com.velnomex.imchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public class LayoutAiCardGroupViewBindingImpl extends LayoutAiCardGroupViewBinding {

    /**
     * Null tells mapBindings this layout has no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Maps each view id to its index in the bindings array
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root ConstraintLayout and ids take slots 1 to 39. Any id added
        // here needs a new slot, a larger size in mapBindings and a matching cast in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.yuanpan, 1);
        sViewsWithIds.put(R.id.titleImage, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.cardContainerView, 4);
        sViewsWithIds.put(R.id.cardArray0_0, 5);
        sViewsWithIds.put(R.id.cardArray0_1, 6);
        sViewsWithIds.put(R.id.cardArray0_2, 7);
        sViewsWithIds.put(R.id.cardArray1_0, 8);
        // cardArray1_2 precedes cardArray1_1 here, and rows 2 to 5 swap _1 and _2 the same way.
        // The constructor casts follow the slots, not this order, so cardArray11 receives
        // bindings[10].
        sViewsWithIds.put(R.id.cardArray1_2, 9);
        sViewsWithIds.put(R.id.cardArray1_1, 10);
        sViewsWithIds.put(R.id.cardArray1_3, 11);
        sViewsWithIds.put(R.id.cardArray1_4, 12);
        sViewsWithIds.put(R.id.cardArray1_5, 13);
        sViewsWithIds.put(R.id.cardArray1_6, 14);
        sViewsWithIds.put(R.id.cardArray1_7, 15);
        sViewsWithIds.put(R.id.cardArray2_0, 16);
        sViewsWithIds.put(R.id.cardArray2_2, 17);
        sViewsWithIds.put(R.id.cardArray2_1, 18);
        sViewsWithIds.put(R.id.cardArray2_3, 19);
        sViewsWithIds.put(R.id.cardArray2_4, 20);
        sViewsWithIds.put(R.id.cardArray2_5, 21);
        sViewsWithIds.put(R.id.cardArray3_0, 22);
        sViewsWithIds.put(R.id.cardArray3_2, 23);
        sViewsWithIds.put(R.id.cardArray3_1, 24);
        sViewsWithIds.put(R.id.cardArray3_3, 25);
        sViewsWithIds.put(R.id.cardArray3_4, 26);
        sViewsWithIds.put(R.id.cardArray3_5, 27);
        sViewsWithIds.put(R.id.cardArray3_6, 28);
        sViewsWithIds.put(R.id.cardArray4_0, 29);
        sViewsWithIds.put(R.id.cardArray4_2, 30);
        sViewsWithIds.put(R.id.cardArray4_1, 31);
        sViewsWithIds.put(R.id.cardArray4_3, 32);
        sViewsWithIds.put(R.id.cardArray4_4, 33);
        sViewsWithIds.put(R.id.cardArray4_5, 34);
        sViewsWithIds.put(R.id.cardArray4_6, 35);
        sViewsWithIds.put(R.id.cardArray5_0, 36);
        sViewsWithIds.put(R.id.cardArray5_2, 37);
        sViewsWithIds.put(R.id.cardArray5_1, 38);
        sViewsWithIds.put(R.id.cardArray5_3, 39);
    }

    public LayoutAiCardGroupViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings stores each view whose id is in sViewsWithIds at its slot, and the
        // constructor reads slot 0 as the root layout; 40 must equal the highest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    /**
     * A slot holding a view of another class would throw ClassCastException during these casts.
     * Passing 0 local fields means nothing is observed.
     */
    private LayoutAiCardGroupViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[5]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[6]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[7]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[8]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[10]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[9]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[11]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[12]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[13]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[14]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[15]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[16]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[18]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[17]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[19]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[20]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[21]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[22]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[24]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[23]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[25]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[26]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[27]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[28]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[29]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[31]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[30]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[32]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[33]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[34]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[35]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[36]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[38]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[37]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Clears the root view's plain tag; setRootTag then stores this binding on the root so it
        // can later be found from the view.
        this.cardArrayRoot.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this lock, here and in hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings rather than running it
        // inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value means work is pending. The field starts at -1L, all bits set, so a new
        // binding reports pending until executeBindings first runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored; true comes back for any id and
        // value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change to act on, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag: no expression values exist to push to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
