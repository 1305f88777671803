/*
 * Implements the card view binding by mapping a FrameLayout root and two included card bindings,
 * and keeps the three in step. Invalidation, pending-binding checks and the lifecycle owner are
 * all passed down to both children. A change that a child reports comes back through onFieldChange
 * and sets a bit in mDirtyFlags. executeBindings then clears the flags and runs each child's
 * bindings, so the parent finishes with both children updated.
 */
package com.velnomex.imchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public class LayoutAiAnimCardViewBindingImpl extends LayoutAiAnimCardViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 root, 1 the back card binding, 2 the front card binding, both included
        // directly under the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Index 0 is the root that both layouts are included under. Their tags map to bindings
        // slots 1 and 2, and each is inflated from the layout id listed beside it.
        sIncludes.setIncludes(0, 
            new String[] {"layout_ai_anim_card_back", "layout_ai_anim_card_front"},
            new int[] {1, 2},
            new int[] {R.layout.layout_ai_anim_card_back, R.layout.layout_ai_anim_card_front});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LayoutAiAnimCardViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are needed: the root plus one for each included binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutAiAnimCardViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 2: field 0 is back and field 1 is front.
        super(bindingComponent, root, 2
            , (com.velnomex.imchat.databinding.LayoutAiAnimCardBackBinding) bindings[1]
            , (com.velnomex.imchat.databinding.LayoutAiAnimCardFrontBinding) bindings[2]
            );
        // Registers the included bindings as children, so their changes reach onFieldChange as
        // fields 0 and 1.
        setContainedBinding(this.back);
        setContainedBinding(this.front);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call comes last because invalidateAll dereferences back and front, so both must
        // already be assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 marks a full rebind; bits 0 and 1 are kept for changes from the two
                // included bindings, which are invalidated as well.
                mDirtyFlags = 0x4L;
        }
        // Each child is invalidated too, so each rebinds all of its own views when the parent
        // rebinds.
        back.invalidateAll();
        front.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child also counts, even when the parent's own flags are clear.
        if (back.hasPendingBindings()) {
            return true;
        }
        if (front.hasPendingBindings()) {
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
        // Both children are given the same owner as this binding.
        back.setLifecycleOwner(lifecycleOwner);
        front.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow the constructor order, 0 for back and 1 for front. Any other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBack((com.velnomex.imchat.databinding.LayoutAiAnimCardBackBinding) object, fieldId);
            case 1 :
                return onChangeFront((com.velnomex.imchat.databinding.LayoutAiAnimCardFrontBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBack(com.velnomex.imchat.databinding.LayoutAiAnimCardBackBinding Back, int fieldId) {
        // Only a change of all properties (BR._all) marks the parent dirty. Any other field id
        // returns false and requests nothing.
        if (fieldId == com.velnomex.imchat.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller that the parent needs a rebind. For example, after a
            // full invalidation sets 0x4, a back change gives 0x4 | 0x1 = 0x5.
            return true;
        }
        return false;
    }
    private boolean onChangeFront(com.velnomex.imchat.databinding.LayoutAiAnimCardFrontBinding Front, int fieldId) {
        if (fieldId == com.velnomex.imchat.BR._all) {
            synchronized(this) {
                    // Bit 1 is set for the front, so if both children change the flags become 0x1
                    // | 0x2 = 0x3.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the children run. A bit set by a change
            // reported after this point stays set for the next pass.
            mDirtyFlags = 0;
        }
        // Back is rebound before front.
        executeBindingsOn(back);
        executeBindingsOn(front);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
