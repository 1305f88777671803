/*
 * Concrete binding for the room list layout. mapBindings collects the root and six id-tagged views
 * into a 7-slot array, and the constructor casts them in the order the superclass expects. There
 * are no variables or observed fields. The dirty flag is set on construction and cleared by
 * executeBindings, which updates no view.
 */
package com.live.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public class ActivityVoiceRoomListBindingImpl extends ActivityVoiceRoomListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 6 must match the casts in the constructor; slot 0 holds the root.
        sViewsWithIds.put(R.id.flowLayout, 1);
        sViewsWithIds.put(R.id.magicIndicator, 2);
        sViewsWithIds.put(R.id.magicIndicator2, 3);
        sViewsWithIds.put(R.id.myscroll, 4);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.roomDesc, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityVoiceRoomListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityVoiceRoomListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.FlowLayout) bindings[1]
            , (com.kotlin.ui.widget.indicator.MIndicator) bindings[2]
            , (com.kotlin.ui.widget.indicator.MIndicator) bindings[3]
            , (com.dalnotra.kotlin.widget.MyScrollView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            , (com.kotlin.ui.widget.FitTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root view's tag before setRootTag links this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit; requestRebind then schedules the empty executeBindings
                // pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts as all ones, so this is true from construction until the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any variable id while storing nothing.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
