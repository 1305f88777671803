/*
 * Concrete binding for layout_ai_card that also drives the binding of the included title bar.
 * mapBindings fills a seven-slot array: slot 0 is the ConstraintLayout root, slot 1 the app bar
 * that hosts the include, slot 2 the include's binding, and slots 3 to 6 the views listed in
 * sViewsWithIds. The constructor registers the title bar binding as contained. After that,
 * invalidation, pending checks, the lifecycle owner and each execute pass are all passed on to it,
 * so both refresh together.
 */
package com.velnomex.imchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnomex.imchat.BR;
import com.velnomex.imchat.R;

public class LayoutAiCardBindingImpl extends LayoutAiCardBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The view in slot 1 contains one include, layout_app_title_bar, whose binding goes to
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_app_title_bar"},
            new int[] {2},
            new int[] {com.kotlin.ui.R.layout.layout_app_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aiCardGroupView, 3);
        sViewsWithIds.put(R.id.circleBg, 4);
        sViewsWithIds.put(R.id.getCardBg, 5);
        sViewsWithIds.put(R.id.bgText, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutAiCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutAiCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 reaches appBar without an id entry because it is located as the include's host.
        super(bindingComponent, root, 1
            , (com.velnomex.imchat.widget.AICardGroupView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.kotlin.ui.databinding.LayoutAppTitleBarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.kotlin.ui.widget.roundview.RoundFrameLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            );
        this.appBar.setTag(null);
        // Makes this binding the container of the title bar binding so the two rebind as one.
        setContainedBinding(this.appBarLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // One full refresh here also refreshes the title bar.
        appBarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the title bar counts as pending here even when this binding's own flags
        // are clear.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the title bar binding follows the same lifecycle.
        appBarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarLayout((com.kotlin.ui.databinding.LayoutAppTitleBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarLayout(com.kotlin.ui.databinding.LayoutAppTitleBarBinding AppBarLayout, int fieldId) {
        // Only BR._all, a change to the whole included binding, sets bit 0x1 and returns true to
        // ask for a rebind; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The title bar's pending bindings run in the same pass, after this binding's flags are
        // cleared.
        executeBindingsOn(appBarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): appBarLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
