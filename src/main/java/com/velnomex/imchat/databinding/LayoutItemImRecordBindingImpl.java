/*
 * Builds the record-item binding with a single mapBindings pass that fills a seven-slot array:
 * slot 0 is the root, slots 1 to 6 are the id-bearing views. With no variables or observed fields,
 * the binding only tracks a rebind-requested flag. The constructor and invalidateAll set it,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package com.velnomex.imchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public class LayoutItemImRecordBindingImpl extends LayoutItemImRecordBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must stay within the size passed to mapBindings. For example, imRecordView maps
    // to 4 and is read back as bindings[4].
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topFrameLayout, 1);
    sViewsWithIds.put(R.id.contentView, 2);
    sViewsWithIds.put(R.id.imHeaderView, 3);
    sViewsWithIds.put(R.id.imRecordView, 4);
    sViewsWithIds.put(R.id.imMsgStatusView, 5);
    sViewsWithIds.put(R.id.bottomFrameLayout, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutItemImRecordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: one root plus six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutItemImRecordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The first argument, 0, is the count of observed local fields.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (com.velnomex.imchat.widget.IMHeaderView) bindings[3]
        , (com.kotlin.ui.widget.im.IMMsgStatusView) bindings[5]
        , (com.velnomex.imchat.widget.IMRecordView) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root tag is reset so that setRootTag can attach this binding to it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This overwrites the initializer's all-ones value with 1 and requests a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The flag is guarded by this object's monitor.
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
    // Always returns true, whatever the id, and keeps no value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so it always returns false.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is applied to views; resetting to 0 clears the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
