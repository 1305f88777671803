/*
 * Concrete binding for layout_list_header. The public constructor walks the inflated tree once
 * with mapBindings, fills an eight-slot array keyed by the view-id table, and passes the slots to
 * the parent constructor, which fixes the view fields. The layout declares no variables or
 * expressions, so the dirty-flag methods only track whether a scheduled rebind has run.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class LayoutListHeaderBindingImpl extends LayoutListHeaderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each child view id to its slot in the bindings array; slot 0 belongs to the root, so
   * ivHeader lands in bindings[1] and tvFeeling in bindings[7].
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.ivHeader, 1);
    sViewsWithIds.put(R.id.llHeaderSub, 2);
    sViewsWithIds.put(R.id.tvName, 3);
    sViewsWithIds.put(R.id.tvDate, 4);
    sViewsWithIds.put(R.id.llFeeling, 5);
    sViewsWithIds.put(R.id.ivFeeling, 6);
    sViewsWithIds.put(R.id.tvFeeling, 7);
  }

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until the first
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1;

  public LayoutListHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 8 covers slot 0 for the root plus the seven mapped ids in slots 1 through 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutListHeaderBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.dalnotra.kotlin.view.CHeaderView) bindings[1]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (com.dalnotra.kotlin.widget.MediumBoldTextView) bindings[7]
        , (com.dalnotra.kotlin.widget.MediumBoldTextView) bindings[3]
        );
    // Clears the layout tag on the root view now that mapping has used it; setRootTag then stores
    // this binding on the root so it can be looked up from the view later.
    this.llHeader.setTag(null);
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

  /**
   * There are no expressions to evaluate, so executing only resets the flags, and
   * hasPendingBindings returns false until invalidateAll runs again.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
