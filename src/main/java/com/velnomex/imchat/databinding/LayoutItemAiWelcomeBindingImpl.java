/*
 * Builds the binding for the AI welcome item layout. One mapBindings pass fills an eleven-slot
 * array: the root plus ten id-bearing views. The constructor passes those views to the parent in
 * its alphabetical order, then tags the root and requests a first bind. With no variables or
 * observed fields, the binding cycle only raises and clears a dirty flag.
 */
package com.velnomex.imchat.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public class LayoutItemAiWelcomeBindingImpl extends LayoutItemAiWelcomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives each id its array index by layout order, starting at 1 because index 0 holds the
        // root view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topFrameLayout, 1);
        sViewsWithIds.put(R.id.contentView, 2);
        sViewsWithIds.put(R.id.imHeaderView, 3);
        sViewsWithIds.put(R.id.imTextView, 4);
        sViewsWithIds.put(R.id.questionTitle, 5);
        sViewsWithIds.put(R.id.questionListView, 6);
        sViewsWithIds.put(R.id.question1, 7);
        sViewsWithIds.put(R.id.question2, 8);
        sViewsWithIds.put(R.id.question3, 9);
        sViewsWithIds.put(R.id.bottomFrameLayout, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundRootView;

    public LayoutItemAiWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = 10 ids + 1 root. If an id is added to the table, this count must grow with it, or
        // the mapped array will have no slot for the new view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LayoutItemAiWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is picked to match the parent's alphabetical parameters: bottomFrameLayout
        // takes index 10, question1 to question3 take indices 7 to 9, questionListView takes 6 and
        // questionTitle takes 5.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (com.velnomex.imchat.widget.IMHeaderView) bindings[3]
            , (com.kotlin.ui.widget.FitTextView) bindings[4]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[7]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[8]
            , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.kotlin.ui.widget.FitTextView) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.boundRootView = (android.widget.LinearLayout) bindings[0];
        // Removes the root view's tag, then records this binding on the root through setRootTag so
        // lookups by view succeed.
        this.boundRootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets exactly one pending bit; executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value of the field, counts as
            // pending.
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
        // No observed fields exist, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views; resetting the flag only ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
