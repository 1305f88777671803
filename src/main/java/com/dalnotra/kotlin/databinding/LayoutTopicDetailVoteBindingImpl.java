/*
 * Binds the topic detail vote layout. Six views found by id go to the parent class: an image view,
 * two LinearLayouts and three TextViews. The root LinearLayout is kept here. mapBindings fills a
 * seven-slot array whose index for each view comes from sViewsWithIds, and the constructor casts
 * each slot to the type the parent expects. There are no variables or observable fields, so
 * setVariable stores nothing, onFieldChange reports no change and executeBindings only clears the
 * dirty flag.
 */
package com.dalnotra.kotlin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutTopicDetailVoteBindingImpl extends LayoutTopicDetailVoteBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The number given to each id is its slot in the bindings array, and the constructor's casts
    // rely on it. For example, slot 1 must hold the AppCompatImageView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dalnotra.kotlin.R.id.ivIcVote, 1);
    sViewsWithIds.put(com.dalnotra.kotlin.R.id.ll, 2);
    sViewsWithIds.put(com.dalnotra.kotlin.R.id.llContent, 3);
    sViewsWithIds.put(com.dalnotra.kotlin.R.id.tvHint, 4);
    sViewsWithIds.put(com.dalnotra.kotlin.R.id.tvVote, 5);
    sViewsWithIds.put(com.dalnotra.kotlin.R.id.tvVoteType, 6);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public LayoutTopicDetailVoteBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 slots: the root at 0 and the six mapped ids at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutTopicDetailVoteBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
