/*
 * Connects the mobile-login layout's root and seven id-tagged child views to the typed fields of
 * LayoutMobileLoginBinding. The public constructor lets mapBindings fill an eight-slot array,
 * where slot 0 is the root and slots 1 to 7 are the ids listed in viewsWithIds. The private
 * constructor then casts each slot to its widget type. The layout declares no variables and no
 * observed fields, so the dirty-flag cycle only sets and clears one bit and never writes a view
 * property.
 */
package com.kotlin.login.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.kotlin.login.R;
import com.kotlin.login.widget.LoginRuleView;
import com.kotlin.login.widget.MobileEditView;
import com.kotlin.ui.widget.FitTextView;

public class LayoutMobileLoginBindingImpl extends LayoutMobileLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Each slot number must match the cast in the private constructor. For example, closeImg
        // is slot 1 but is passed third, after backImg (slot 2) and checkAndLoginBtn (slot 4).
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.closeImg, 1);
        viewsWithIds.put(R.id.backImg, 2);
        viewsWithIds.put(R.id.mobileView, 3);
        viewsWithIds.put(R.id.checkAndLoginBtn, 4);
        viewsWithIds.put(R.id.loginRuleView, 5);
        viewsWithIds.put(R.id.weChatLogin, 6);
        viewsWithIds.put(R.id.passwordLogin, 7);
    }
    /**
     * Starting at -1 sets every bit, so the binding counts as pending even before invalidateAll
     * narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public LayoutMobileLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private LayoutMobileLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (FitTextView) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (LoginRuleView) bindings[5]
            , (MobileEditView) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the marker tag that let mapBindings recognise the root, and setRootTag then
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks bit 0x1 dirty and requests a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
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
     * Accepts any variable id and reports success without storing the value, because the layout
     * has no variables to hold.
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
        // Only resets the flags, under the same lock invalidateAll uses; there are no expressions
        // to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
