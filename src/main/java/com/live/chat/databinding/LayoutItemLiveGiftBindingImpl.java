/*
 * Binds the live gift item layout. One mapBindings pass finds the root FrameLayout and its four
 * children, the children go to the parent in its parameter order, and the root is kept privately.
 * The binding then carries only a dirty flag, set by invalidateAll and cleared by executeBindings,
 * because there are no variables or observers to apply.
 */
package com.live.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.live.chat.R;

public class LayoutItemLiveGiftBindingImpl extends LayoutItemLiveGiftBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.giftItemView, 1);
        sViewsWithIds.put(R.id.giftImg, 2);
        sViewsWithIds.put(R.id.giftName, 3);
        // The container takes slot 1, the image slot 2, the name slot 3 and the price slot 4, with
        // slot 0 for the root, giving the size of 5 below.
        sViewsWithIds.put(R.id.giftPrice, 4);
    }
    // views
    @NonNull
    private final FrameLayout rootLayout;

    public LayoutItemLiveGiftBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemLiveGiftBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects the image first, but the image is slot 2 and the container slot 1, so
        // the first two casts read slots 2 then 1.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (RoundLinearLayout) bindings[1]
            , (FitTextView) bindings[3]
            , (FitTextView) bindings[4]
            );
        // Unlike the other item layouts here, the root is a FrameLayout, so this cast must follow
        // the layout's root type.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 over the initializer's all-ones value and schedules the first
        // rebind.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are never reported and never trigger a rebind.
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
