/*
 * Concrete binding for item_chat_room_living. mapBindings fills a fourteen-slot array from the
 * inflated tree, slots 1 to 13 go to the parent constructor as typed views, and the root
 * ConstraintLayout in slot 0 is kept here. One dirty-flag word records whether a rebind is
 * pending. The constructor sets it and requests a rebind, and executeBindings only clears it,
 * since no variable or observed field feeds any view.
 */
package com.live.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public class ItemChatRoomLivingBindingImpl extends ItemChatRoomLivingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The indices here must equal those the private constructor reads; R.id.tvType at 13, for
        // example, becomes the last FitTextView argument.
        sViewsWithIds.put(R.id.fl, 1);
        sViewsWithIds.put(R.id.group, 2);
        sViewsWithIds.put(R.id.ivBg, 3);
        sViewsWithIds.put(R.id.ivTag, 4);
        sViewsWithIds.put(R.id.lottie, 5);
        sViewsWithIds.put(R.id.tvBuy, 6);
        sViewsWithIds.put(R.id.tvLunar, 7);
        sViewsWithIds.put(R.id.tvMain, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvOnline, 10);
        sViewsWithIds.put(R.id.tvSkill, 11);
        sViewsWithIds.put(R.id.tvTitle, 12);
        sViewsWithIds.put(R.id.tvType, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemChatRoomLivingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 14 is root slot 0 plus thirteen mapped ids, so index 13 is the last valid
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemChatRoomLivingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type that the layout declares for that id; a mismatch throws
        // ClassCastException while the binding is being built.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            , (com.kotlin.ui.widget.FitTextView) bindings[7]
            , (com.kotlin.ui.widget.FitTextView) bindings[8]
            , (com.kotlin.ui.widget.FitTextView) bindings[9]
            , (com.kotlin.ui.widget.FitTextView) bindings[10]
            , (com.kotlin.ui.widget.FitTextView) bindings[11]
            , (com.kotlin.ui.widget.FitTextView) bindings[12]
            , (com.kotlin.ui.widget.FitTextView) bindings[13]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The marker tag read during mapping is dropped before setRootTag stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After invalidateAll the flag is 1 and a rebind is scheduled, so a new binding always
        // starts pending.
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
                // Any nonzero value is pending, including the all-bits-set value the field starts
                // with.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and the result is true for every id.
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
            // Clearing the flag is the whole rebind, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
