/*
 * Builds the text-item binding by filling an eight-slot array in one mapBindings pass: the root in
 * slot 0 and seven id-bearing views in slots 1 to 7. It then passes the casts to the abstract
 * parent. With no variables or observed fields, the only state is a rebind-pending flag. It is set
 * at construction and by invalidateAll, cleared by executeBindings, and read by
 * hasPendingBindings.
 */
package com.velnomex.imchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public class LayoutItemImTextBindingImpl extends LayoutItemImTextBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // For example, imRefTextView maps to 6, so bindings[6] becomes the imRefTextView argument
    // below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topFrameLayout, 1);
    sViewsWithIds.put(R.id.contentView, 2);
    sViewsWithIds.put(R.id.imHeaderView, 3);
    sViewsWithIds.put(R.id.imTextView, 4);
    sViewsWithIds.put(R.id.imMsgStatusView, 5);
    sViewsWithIds.put(R.id.imRefTextView, 6);
    sViewsWithIds.put(R.id.bottomFrameLayout, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutItemImTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the slot count: one root plus seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutItemImTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Observed local fields: 0. Slots are matched to parameters by position, so bottomFrameLayout
    // takes bindings[7].
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (com.velnomex.imchat.widget.IMHeaderView) bindings[3]
        , (com.kotlin.ui.widget.im.IMMsgStatusView) bindings[5]
        , (com.velnomex.imchat.widget.IMRefTextView) bindings[6]
        , (com.velnomex.imchat.widget.IMTextView) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root's tag is reset so that setRootTag can store this binding there.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This changes the flag from its all-ones initial value to 1 and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is accessed only under this object's lock.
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
    // Reports success for every id without keeping the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so this never triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no bindings to apply; zeroing the flag clears the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
