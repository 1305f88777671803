/*
 * Builds the question-commit item binding by finding the root and six id-bearing views in one pass
 * over the tree. The layout declares no variables and no observed fields, so the dirty flag only
 * records whether a rebind was requested. The constructor and invalidateAll set it,
 * executeBindings clears it, and hasPendingBindings reports it.
 */
package com.velnomex.imchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public class LayoutItemImQuestionCommitBindingImpl extends LayoutItemImQuestionCommitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root, so
    // the ids take slots 1 to 6. sIncludes is null because nothing is included.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topFrameLayout, 1);
    sViewsWithIds.put(R.id.contentView, 2);
    sViewsWithIds.put(R.id.imHeaderView, 3);
    sViewsWithIds.put(R.id.imQuestionCommitView, 4);
    sViewsWithIds.put(R.id.imMsgStatusView, 5);
    sViewsWithIds.put(R.id.bottomFrameLayout, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutItemImQuestionCommitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root plus six ids. Adding an id to the layout needs both this count
    // and the table updated.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutItemImQuestionCommitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are matched to parameters by index. For example, R.id.bottomFrameLayout maps to 6, so
    // bindings[6] becomes the bottomFrameLayout argument.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (com.velnomex.imchat.widget.IMHeaderView) bindings[3]
        , (com.kotlin.ui.widget.im.IMMsgStatusView) bindings[5]
        , (com.velnomex.imchat.widget.IMQuestionCommitView) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag records this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // The field initializer has already set every bit of mDirtyFlags. This call replaces that with
    // 1 and schedules a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // In every method here, the flag is read and written under this object's monitor.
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
    // Any id is accepted and reported as set; nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions to apply to views. Clearing the flag makes hasPendingBindings
      // false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
