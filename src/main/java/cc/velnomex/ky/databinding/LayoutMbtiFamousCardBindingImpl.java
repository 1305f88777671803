/*
 * Concrete binding for layout_mbti_famous_card. It maps the inflated tree into a five-slot array
 * and hands slots 1 to 4 to the parent's view fields. The root LinearLayout in slot 0 is not in
 * the id table, so it is kept in a private field instead. With no variables to bind, a rebind only
 * clears the dirty flag.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class LayoutMbtiFamousCardBindingImpl extends LayoutMbtiFamousCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot number for each id. For example, famousName maps to 2, so bindings[2] is cast to
   * FitTextView and passed as the second view argument.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.famousAvatar, 1);
    sViewsWithIds.put(R.id.famousName, 2);
    sViewsWithIds.put(R.id.mbtiResult, 3);
    sViewsWithIds.put(R.id.mbtiVoteBtn, 4);
  }
  @NonNull
  private final LinearLayout mboundView0;

  /**
   * A value of -1 marks every bit dirty, so a rebind is pending from construction onward.
   */
  private long mDirtyFlags = -1;

  public LayoutMbtiFamousCardBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutMbtiFamousCardBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.kotlin.ui.widget.FitTextView) bindings[2]
        , (com.kotlin.ui.widget.FitTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        );
    // Slot 0 holds the root view, which is not in the id table; its layout tag is cleared here
    // once mapping is done.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules the first pass through requestRebind, which later leads to executeBindings.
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
}
