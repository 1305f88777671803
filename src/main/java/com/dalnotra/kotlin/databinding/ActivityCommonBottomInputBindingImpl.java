/*
 * Concrete binding for activity_common_bottom_input. Its constructor finds the views with
 * mapBindings, hands them to the abstract parent and registers itself on the root view. Because
 * nothing is bound, the cycle of invalidateAll, requestRebind and executeBindings only sets and
 * clears mDirtyFlags.
 */
package com.dalnotra.kotlin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityCommonBottomInputBindingImpl extends ActivityCommonBottomInputBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Puts the view with this id into slot 1 of the bindings array. Slot 0 is the root, which is
    // found by its layout tag.
    sViewsWithIds.put(com.dalnotra.kotlin.R.id.common_bottom_input_main, 1);
  }
  // views

  public ActivityCommonBottomInputBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 2 covers the root at index 0 and the input view at index 1.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private ActivityCommonBottomInputBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.kotlin.ui.widget.voice.CommonChatInputView) bindings[1]
        , (android.widget.FrameLayout) bindings[0]
        );
    // Removes the layout tag that mapBindings used to locate the root view.
    this.commonBottomInputRoot.setTag(null);
    // Attaches this binding to the root so DataBindingUtil can return it from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks the single flag dirty and schedules a rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The field starts with every bit set, so a pending binding is reported until
      // executeBindings first runs.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for any variable id.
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
      // Clearing the flags is the whole rebind, since no expressions update views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
