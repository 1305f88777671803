/*
 * Concrete binding for layout_host_info with no variables, which only locates views. mapBindings
 * walks the tree once into a 12-slot array, with the root FrameLayout in slot 0 and the eleven ids
 * in slots 1 to 11. The private constructor forwards the slots in parent parameter order. The
 * dirty flag only records a pending rebind, and executeBindings clears it without touching views.
 */
package com.velnomex.imchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public class LayoutHostInfoBindingImpl extends LayoutHostInfoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is the view's slot in the bindings array. Adding an id means taking slot 12
        // and raising the size below to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.liveView, 1);
        sViewsWithIds.put(R.id.liveBg, 2);
        sViewsWithIds.put(R.id.ivAvatorlive, 3);
        sViewsWithIds.put(R.id.tagImagelive, 4);
        sViewsWithIds.put(R.id.liveGif, 5);
        sViewsWithIds.put(R.id.notLiveView, 6);
        sViewsWithIds.put(R.id.ivAvator, 7);
        sViewsWithIds.put(R.id.tagImage, 8);
        sViewsWithIds.put(R.id.statusText, 9);
        sViewsWithIds.put(R.id.onlinePoint, 10);
        sViewsWithIds.put(R.id.statusDescText, 11);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutHostInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root plus eleven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private LayoutHostInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order. For example, ivAvator
        // comes first but is slot 7, and tagImagelive comes last but is slot 4.
        super(bindingComponent, root, 0
            , (com.kotlin.ui.widget.imageview.CircleImageView) bindings[7]
            , (com.kotlin.ui.widget.imageview.CircleImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.kotlin.ui.widget.imageview.CircleImageView) bindings[10]
            , (com.kotlin.ui.widget.FitTextView) bindings[11]
            , (com.kotlin.ui.widget.FitTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so bind on the same view returns it.
        setRootTag(root);
        // Flags the layout dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag bit and stands for the whole layout.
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
        // With no variables, every id is accepted, nothing is stored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change is never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag, so hasPendingBindings turns false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
