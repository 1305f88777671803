/*
 * Connects the password-login layout's LinearLayout root and six id-tagged children to the fields
 * of LayoutPasswordLoginBinding. mapBindings fills a seven-slot array, with the root in slot 0 and
 * the ids from viewsWithIds in slots 1 to 6. The private constructor casts those slots in the base
 * class's parameter order. With no variables or observed fields, invalidateAll and executeBindings
 * only set and clear a dirty bit.
 */
package com.kotlin.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.login.R;
import com.kotlin.login.widget.LoginRuleView;
import com.kotlin.login.widget.MobileEditView;
import com.kotlin.login.widget.PasswordInputView;
import com.kotlin.ui.widget.FitTextView;

public class LayoutPasswordLoginBindingImpl extends LayoutPasswordLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // The private constructor reads these indexes. closeImg is slot 1, but backImg (slot 2) is
        // passed first, so any renumbering here must be repeated in the casts.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.closeImg, 1);
        viewsWithIds.put(R.id.backImg, 2);
        viewsWithIds.put(R.id.mobileView, 3);
        viewsWithIds.put(R.id.passwordView, 4);
        viewsWithIds.put(R.id.loginBtn, 5);
        viewsWithIds.put(R.id.loginRuleView, 6);
    }
    /**
     * All bits set means pending; the constructor's invalidateAll call replaces this with 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public LayoutPasswordLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private LayoutPasswordLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[1]
            , (FitTextView) bindings[5]
            , (LoginRuleView) bindings[6]
            , (MobileEditView) bindings[3]
            , (PasswordInputView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the lookup tag mapBindings used for the root, and setRootTag then attaches this
        // binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one dirty bit set and schedules a rebind, which is why hasPendingBindings is true
        // right after construction.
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
     * Returns true for any id and keeps nothing, since the layout has no variables.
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
        // Clears the flags under the lock shared with invalidateAll and hasPendingBindings; no
        // view is updated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
