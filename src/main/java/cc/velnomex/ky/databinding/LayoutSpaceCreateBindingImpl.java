/*
 * Builds the space-creation binding by mapping the inflated tree into a 16-slot array and passing
 * the slots, cast to their widget types, to the base constructor. Because the layout has no
 * variables or observable fields, the rebind cycle only sets and clears a single dirty bit.
 */
package cc.velnomex.ky.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class LayoutSpaceCreateBindingImpl extends LayoutSpaceCreateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each id gets the slot the constructor reads back. For example, commitApply maps to 15,
        // so bindings[15] is cast to TextView and passed as commitApply. Slot 0 is the root,
        // giving 15 ids plus the root, which is the 16 passed to mapBindings.
        sViewsWithIds.put(R.id.titleBar, 1);
        sViewsWithIds.put(R.id.backImg, 2);
        sViewsWithIds.put(R.id.spaceCreateInfo, 3);
        sViewsWithIds.put(R.id.selectSpaceImg, 4);
        sViewsWithIds.put(R.id.spaceImg, 5);
        sViewsWithIds.put(R.id.selectSpaceImg2, 6);
        sViewsWithIds.put(R.id.spaceUploadImg, 7);
        sViewsWithIds.put(R.id.llspaceInfo, 8);
        sViewsWithIds.put(R.id.spaceName, 9);
        sViewsWithIds.put(R.id.spaceMemeberName, 10);
        sViewsWithIds.put(R.id.selectSpaceType, 11);
        sViewsWithIds.put(R.id.spaceTypeName, 12);
        sViewsWithIds.put(R.id.spaceInfoEditView, 13);
        sViewsWithIds.put(R.id.flcommitApply, 14);
        sViewsWithIds.put(R.id.commitApply, 15);
    }

    public LayoutSpaceCreateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutSpaceCreateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so any edit
        // must keep each cast aligned with its parameter. The root RelativeLayout in slot 0 has an
        // id and therefore becomes the public rootview field.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (cc.velnomex.ky.mvp.ui.activity.spacecreate.SpaceInfoEditView) bindings[13]
            , (cc.velnomex.ky.mvp.ui.activity.spacecreate.view.SpaceEditView) bindings[10]
            , (cc.velnomex.ky.mvp.ui.activity.spacecreate.view.SpaceEditView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root's tag is cleared after mapping. setRootTag then stores this binding on the root
        // so the binding can later be looked up from the view.
        rootview.setTag(null);
        setRootTag(root);
        // Runs last so every field is assigned before a rebind is scheduled.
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
            // With no expressions to evaluate, running the bindings only clears the flag, so
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
