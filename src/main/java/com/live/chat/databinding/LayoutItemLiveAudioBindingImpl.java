/*
 * Binds the live audio item layout by locating its four child views and its root through a single
 * mapBindings pass. The constructor passes the children to the parent in the parent's parameter
 * order, keeps the root LinearLayout privately and marks the binding dirty. Later rebinds only
 * clear mDirtyFlags, because no variables or observers exist.
 */
package com.live.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public class LayoutItemLiveAudioBindingImpl extends LayoutItemLiveAudioBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.audioImg, 1);
        sViewsWithIds.put(R.id.audioOrder, 2);
        sViewsWithIds.put(R.id.audioName, 3);
        // Four ids take slots 1 to 4 and the root takes slot 0, so mapBindings below is asked for
        // 5 entries.
        sViewsWithIds.put(R.id.audioPlayBtn, 4);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutItemLiveAudioBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemLiveAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots do not follow the parameter order: the name is slot 3 but the third argument,
        // and the order label is slot 2 but the fourth. The casts therefore read 1, 3, 2, 4, and
        // changing either list means changing this mapping.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (FitTextView) bindings[3]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[4]
            );
        // Slot 0 is the root; its lookup tag is cleared and setRootTag links this binding to the
        // root view.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id without keeping it, since nothing in executeBindings reads a
        // variable.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Applies nothing to the views; it only clears the flag so that hasPendingBindings
            // turns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
