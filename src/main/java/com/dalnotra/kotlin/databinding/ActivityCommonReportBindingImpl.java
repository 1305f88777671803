/*
 * Concrete binding for activity_common_report. It maps seven view ids to slots 1 to 7 of an
 * eight-element array, passes those views to the abstract parent, and keeps the root LinearLayout
 * at slot 0 in its own field. No variables are bound, so invalidateAll, requestRebind and
 * executeBindings only set and clear mDirtyFlags.
 */
package com.dalnotra.kotlin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityCommonReportBindingImpl extends ActivityCommonReportBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The slot numbers 1 to 7 here must match the bindings indexes cast in the private
    // constructor, and index 0 is left for the root.
    sViewsWithIds.put(com.dalnotra.kotlin.R.id.common_report_input, 1);
    sViewsWithIds.put(com.dalnotra.kotlin.R.id.common_report_input_num, 2);
    sViewsWithIds.put(com.dalnotra.kotlin.R.id.common_report_reason_container, 3);
    sViewsWithIds.put(com.dalnotra.kotlin.R.id.common_report_self_harm, 4);
    sViewsWithIds.put(com.dalnotra.kotlin.R.id.common_report_sortable_photo, 5);
    sViewsWithIds.put(com.dalnotra.kotlin.R.id.common_report_standard, 6);
    sViewsWithIds.put(com.dalnotra.kotlin.R.id.common_report_submit, 7);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCommonReportBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size 8 holds the root plus seven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityCommonReportBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The views are cast in the parameter order of the parent constructor: input, count, reason
    // container, self-harm, photo layout, standard, submit.
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        );
    // The root at index 0 is kept here because the parent has no field for it.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers this binding on the root view so it can be found from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets the one dirty bit and asks for a rebind.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings clears the all-bits-set initial value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and returns true for every variable id.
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
      // Resets the flags and updates no views, since this binding has no expressions.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
