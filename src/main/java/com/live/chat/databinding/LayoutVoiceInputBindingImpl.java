/*
 * Gives typed access to an input layout rooted in a LinearLayout that holds two FitEditText
 * fields, five LinearLayout containers and nine image buttons. mapBindings locates all sixteen
 * id'd views in one walk of the tree, and the private constructor passes them to the superclass.
 * Nothing is bound from expressions, so invalidateAll and executeBindings only set and clear
 * mDirtyFlags.
 */
package com.live.chat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.chat.R;

public class LayoutVoiceInputBindingImpl extends LayoutVoiceInputBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids map to slots 1 to 16 in the order listed; slot 0 stays reserved for the root
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topInputParent, 1);
        sViewsWithIds.put(R.id.topInputText, 2);
        sViewsWithIds.put(R.id.sendImgBtn, 3);
        sViewsWithIds.put(R.id.bottomInput, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.bottomInputText, 6);
        sViewsWithIds.put(R.id.hostControl, 7);
        sViewsWithIds.put(R.id.hostControlBtn, 8);
        sViewsWithIds.put(R.id.hostMuteVoiceBtn, 9);
        sViewsWithIds.put(R.id.microphoneUserControl, 10);
        sViewsWithIds.put(R.id.userGiveGiftBtn, 11);
        sViewsWithIds.put(R.id.serviceBtn, 12);
        sViewsWithIds.put(R.id.userMuteVoiceBtn, 13);
        sViewsWithIds.put(R.id.lookerUserControl, 14);
        sViewsWithIds.put(R.id.lookerGiveGiftBtn, 15);
        sViewsWithIds.put(R.id.serviceBtn2, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutVoiceInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen mapped children plus the root; with sIncludes null no included layout
        // is expanded.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutVoiceInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass expects views sorted by id name, starting with avatar, bottomInput and
        // bottomInputText, so slot numbers appear out of order. Each cast must match the view type
        // the layout declares at that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.kotlin.ui.widget.FitEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (com.kotlin.ui.widget.FitEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag now that mapping is done, and setRootTag then stores this binding
        // on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Any set bit means invalidateAll has run since the last executeBindings.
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
        // No observable fields are registered (count 0 in the constructor), so no change ever
        // triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flags are reset; the views keep whatever the layout XML gave them.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
