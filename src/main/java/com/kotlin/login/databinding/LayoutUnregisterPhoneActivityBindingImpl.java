/*
 * Connects the unregister-phone layout's LinearLayout root and three id-tagged views to
 * LayoutUnregisterPhoneActivityBinding. mapBindings fills a four-slot array, with slot 0 holding
 * the root and slots 1 to 3 holding the ids in viewsWithIds. The private constructor casts each
 * slot. There are no variables or observed fields, so rebinding only clears the dirty flags.
 */
package com.kotlin.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.login.R;
import com.kotlin.ui.widget.roundview.RoundTextView;

public class LayoutUnregisterPhoneActivityBindingImpl extends LayoutUnregisterPhoneActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The slot numbers run in reverse of the constructor's argument order: doLogin is slot 3
        // but is passed first.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.unRegisterTime, 1);
        viewsWithIds.put(R.id.notLogin, 2);
        viewsWithIds.put(R.id.doLogin, 3);
    }
    /**
     * Every bit set marks the binding as pending; invalidateAll in the constructor narrows it to
     * 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutUnregisterPhoneActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private LayoutUnregisterPhoneActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RoundTextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag mapBindings read to find the root, before setRootTag stores this binding
        // on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and requests a rebind.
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

    /**
     * Reports success for any id without storing anything, because the layout defines no
     * variables.
     */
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
        // Resetting to 0 under this lock makes hasPendingBindings return false; no view values are
        // written.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
