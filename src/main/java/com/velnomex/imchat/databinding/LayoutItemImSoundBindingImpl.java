/*
 * Builds the sound-item binding by mapping the root and eight id-bearing views into a nine-slot
 * array in one tree pass, then passing them up to the abstract parent. No variables or observed
 * fields exist, so mDirtyFlags is only a rebind-requested marker. Construction and invalidateAll
 * set it to 1, executeBindings clears it, and hasPendingBindings tests it.
 */
package com.velnomex.imchat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public class LayoutItemImSoundBindingImpl extends LayoutItemImSoundBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot 0 is the root, so ids take slots 1 to 8. For example, unRedPoint maps to 5 and is cast
    // from bindings[5] to RoundFrameLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topFrameLayout, 1);
    sViewsWithIds.put(R.id.contentView, 2);
    sViewsWithIds.put(R.id.imHeaderView, 3);
    sViewsWithIds.put(R.id.imSoundView, 4);
    sViewsWithIds.put(R.id.unRedPoint, 5);
    sViewsWithIds.put(R.id.imMsgStatusView, 6);
    sViewsWithIds.put(R.id.imRefTextView, 7);
    sViewsWithIds.put(R.id.bottomFrameLayout, 8);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutItemImSoundBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root plus eight mapped ids. This must grow with the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LayoutItemImSoundBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order. For example, bottomFrameLayout comes first
    // and reads slot 8, and imRefTextView reads slot 7.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (com.velnomex.imchat.widget.IMHeaderView) bindings[3]
        , (com.kotlin.ui.widget.im.IMMsgStatusView) bindings[6]
        , (com.velnomex.imchat.widget.IMRefTextView) bindings[7]
        , (com.velnomex.imchat.widget.IMSoundView) bindings[4]
        , (android.widget.FrameLayout) bindings[1]
        , (com.kotlin.ui.widget.roundview.RoundFrameLayout) bindings[5]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // The root tag is cleared before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This replaces the all-ones initial flag with 1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Every access to the flag synchronizes on this object.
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
    // Returns true for any variableId and stores nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false, because the zero observed fields give no change to react to.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view updates are needed; clearing the flag ends the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
