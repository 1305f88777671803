/*
 * Concrete binding for the card grid layout. The public constructor runs mapBindings over the root
 * with 39 slots: slot 0 is the ScrollView root, slots 1 to 3 are the card root, title image and
 * container, and slots 4 to 38 are the 35 cards, each in the slot sViewsWithIds gives its id.
 * Those slots are cast and passed to the parent's constructor, which stores them in final fields.
 * No variables or observed fields exist, so mDirtyFlags is the only state: invalidateAll sets it
 * and requests a rebind, hasPendingBindings reads it, and executeBindings clears it.
 */
package com.velnomex.imchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnomex.imchat.R;

public class LayoutAiCardGroupForImgBindingImpl extends LayoutAiCardGroupForImgBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order of the put calls, not the digits in the ids. In each group from 1
        // on, x_2 is put before x_1, so cardArray1_2 gets slot 8 and cardArray1_1 gets slot 9.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is left for the root, so numbering starts at 1.
        sViewsWithIds.put(R.id.cardArrayRoot, 1);
        sViewsWithIds.put(R.id.titleImage, 2);
        sViewsWithIds.put(R.id.cardContainerView, 3);
        sViewsWithIds.put(R.id.cardArray0_0, 4);
        sViewsWithIds.put(R.id.cardArray0_1, 5);
        sViewsWithIds.put(R.id.cardArray0_2, 6);
        sViewsWithIds.put(R.id.cardArray1_0, 7);
        sViewsWithIds.put(R.id.cardArray1_2, 8);
        sViewsWithIds.put(R.id.cardArray1_1, 9);
        sViewsWithIds.put(R.id.cardArray1_3, 10);
        sViewsWithIds.put(R.id.cardArray1_4, 11);
        sViewsWithIds.put(R.id.cardArray1_5, 12);
        sViewsWithIds.put(R.id.cardArray1_6, 13);
        sViewsWithIds.put(R.id.cardArray1_7, 14);
        sViewsWithIds.put(R.id.cardArray2_0, 15);
        sViewsWithIds.put(R.id.cardArray2_2, 16);
        sViewsWithIds.put(R.id.cardArray2_1, 17);
        sViewsWithIds.put(R.id.cardArray2_3, 18);
        sViewsWithIds.put(R.id.cardArray2_4, 19);
        sViewsWithIds.put(R.id.cardArray2_5, 20);
        sViewsWithIds.put(R.id.cardArray3_0, 21);
        sViewsWithIds.put(R.id.cardArray3_2, 22);
        sViewsWithIds.put(R.id.cardArray3_1, 23);
        sViewsWithIds.put(R.id.cardArray3_3, 24);
        sViewsWithIds.put(R.id.cardArray3_4, 25);
        sViewsWithIds.put(R.id.cardArray3_5, 26);
        sViewsWithIds.put(R.id.cardArray3_6, 27);
        sViewsWithIds.put(R.id.cardArray4_0, 28);
        sViewsWithIds.put(R.id.cardArray4_2, 29);
        sViewsWithIds.put(R.id.cardArray4_1, 30);
        sViewsWithIds.put(R.id.cardArray4_3, 31);
        sViewsWithIds.put(R.id.cardArray4_4, 32);
        sViewsWithIds.put(R.id.cardArray4_5, 33);
        sViewsWithIds.put(R.id.cardArray4_6, 34);
        sViewsWithIds.put(R.id.cardArray5_0, 35);
        sViewsWithIds.put(R.id.cardArray5_2, 36);
        sViewsWithIds.put(R.id.cardArray5_1, 37);
        sViewsWithIds.put(R.id.cardArray5_3, 38);
    }

    public LayoutAiCardGroupForImgBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 39 is the root plus the 38 entries in sViewsWithIds, the highest slot being 38.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private LayoutAiCardGroupForImgBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts undo the swapped slots: cardArray11 receives bindings[9], the slot of
        // cardArray1_1, and cardArray12 receives bindings[8], so each field gets the view with its
        // own id. A change to either the put order above or these indices must be made in both
        // places.
        super(bindingComponent, root, 0
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[4]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[5]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[6]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[7]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[9]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[8]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[10]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[11]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[12]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[13]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[14]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[15]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[17]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[16]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[18]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[19]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[20]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[21]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[23]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[22]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[24]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[25]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[26]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[27]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[28]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[30]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[29]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[31]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[32]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[33]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[34]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[35]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[37]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[36]
            , (com.velnomex.imchat.widget.AIAnimCardWithTextView) bindings[38]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            );
        // Only the root is cleared of its tag here; the other views were located by id.
        this.rootView.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this narrows it to bit
        // 0x1 and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this layout has, marking a full refresh.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, checked under the same lock the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the lock is the whole pass; no view values are set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
