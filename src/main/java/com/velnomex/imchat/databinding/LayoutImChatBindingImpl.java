/*
 * Builds the chat screen's view holder from an inflated tree. A static table gives each view id a
 * slot, mapBindings walks the tree from root to fill an 18-slot array, and the private constructor
 * passes the typed slots to the parent's fields. The layout binds no variables and no observables,
 * so the rebind cycle only moves one dirty flag: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears it.
 */
package com.velnomex.imchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnomex.imchat.R;

public class LayoutImChatBindingImpl extends LayoutImChatBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backImg, 1);
        sViewsWithIds.put(R.id.anotherNickName, 2);
        sViewsWithIds.put(R.id.statusBtn, 3);
        sViewsWithIds.put(R.id.ivMore, 4);
        sViewsWithIds.put(R.id.hostInfoView, 5);
        sViewsWithIds.put(R.id.layoutRefresh, 6);
        sViewsWithIds.put(R.id.imChatRecycler, 7);
        sViewsWithIds.put(R.id.askQuestionView, 8);
        sViewsWithIds.put(R.id.tarot1v1, 9);
        sViewsWithIds.put(R.id.star1v1, 10);
        sViewsWithIds.put(R.id.talentShowView, 11);
        sViewsWithIds.put(R.id.waitAnswerText, 12);
        sViewsWithIds.put(R.id.inputView, 13);
        sViewsWithIds.put(R.id.bottomGroupView, 14);
        sViewsWithIds.put(R.id.sendImgView, 15);
        sViewsWithIds.put(R.id.sendRecordView, 16);
        sViewsWithIds.put(R.id.tvQueryQuote, 17);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public LayoutImChatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutImChatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange never has work to do. The
        // casts follow the parent constructor's parameter order, not slot order: anotherNickName's
        // slot 2 comes first and backImg's slot 1 third.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.FitTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (com.velnomex.imchat.widget.HostInfoView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.kotlin.ui.widget.voice.CommonChatInputView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[10]
            , (com.kotlin.ui.widget.stauts.StatusBtn) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag. setRootTag(root) then records this binding on the root view, so a
        // later bind on the same view can find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer runs before this call from the constructor, so the first
                // call narrows the all-ones start value to bit 0 alone.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true right after construction, when the flag is 1, and false only once
            // executeBindings has written 0.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
