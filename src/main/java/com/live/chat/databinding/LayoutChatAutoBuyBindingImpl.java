/*
 * Builds the binding for layout_chat_auto_buy. A static table maps fourteen view ids to indexes 1
 * to 14, mapBindings walks the inflated tree once to fill a fifteen-entry array, and the
 * constructor casts each slot to its widget type for the parent's fields. Slot 0 holds the root
 * LinearLayout. With no variables or observed fields, the binding cycle of invalidateAll,
 * requestRebind and executeBindings only sets and clears one dirty bit, so no view is updated by
 * it.
 */
package com.live.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public class LayoutChatAutoBuyBindingImpl extends LayoutChatAutoBuyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Example: R.id.ylbNum maps to 14, the last slot, so bindings[14] becomes the fourteenth
        // view argument. R.id.privateView at 7 and R.id.publicView at 12 are the two slots cast to
        // LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buy, 1);
        sViewsWithIds.put(R.id.checkBox, 2);
        sViewsWithIds.put(R.id.dismissImg, 3);
        sViewsWithIds.put(R.id.privateChatPrice, 4);
        sViewsWithIds.put(R.id.privateChatPriceUnit, 5);
        sViewsWithIds.put(R.id.privateDesc, 6);
        sViewsWithIds.put(R.id.privateView, 7);
        sViewsWithIds.put(R.id.protocol, 8);
        sViewsWithIds.put(R.id.publicChatPrice, 9);
        sViewsWithIds.put(R.id.publicChatPriceUnit, 10);
        sViewsWithIds.put(R.id.publicDesc, 11);
        sViewsWithIds.put(R.id.publicView, 12);
        sViewsWithIds.put(R.id.ruleText, 13);
        sViewsWithIds.put(R.id.ylbNum, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutChatAutoBuyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 15 is one root slot plus fourteen mapped ids. It must stay in step with the
        // table if an id is added or removed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutChatAutoBuyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is watched. The casts follow the table
        // order, and a type that does not match throws ClassCastException while the binding is
        // built.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.kotlin.ui.widget.FitTextView) bindings[4]
            , (com.kotlin.ui.widget.FitTextView) bindings[5]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.kotlin.ui.widget.FitTextView) bindings[8]
            , (com.kotlin.ui.widget.FitTextView) bindings[9]
            , (com.kotlin.ui.widget.FitTextView) bindings[10]
            , (com.kotlin.ui.widget.FitTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (com.kotlin.ui.widget.FitTextView) bindings[13]
            , (com.kotlin.ui.widget.FitTextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag. setRootTag then stores this binding on the root view so it
        // can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the initial pass. The all-ones field initializer has already run, and
        // invalidateAll now overwrites it with bit 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The synchronized block pairs this write with the locked reads in
                // hasPendingBindings and the reset in executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, whichever bits are set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // variableId is not examined, and no value is stored.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, every notification is answered with false, meaning no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass has no expressions to evaluate, so resetting the flags is all it does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
