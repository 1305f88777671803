/*
 * Fills the three view fields of fra_user_focus_body. The constructor runs mapBindings over the
 * inflated tree, casts the resulting array slots into the parent constructor, tags the root with
 * this binding and schedules a first rebind. No variables or observed fields exist here, so every
 * rebind only clears the dirty flag.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class FraUserFocusBodyBindingImpl extends FraUserFocusBodyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is left out because mapBindings
    // puts the root, userFocusBodyRL, there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.userFocusBodyEmpty, 1);
    sViewsWithIds.put(R.id.userFocusBodyRV, 2);
  }

  public FraUserFocusBodyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array length 3: slot 0 is the root, slot 1 is userFocusBodyEmpty and slot 2 is
    // userFocusBodyRV.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FraUserFocusBodyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.kotlin.ui.widget.common.empty.EmptyPageView) bindings[1]
        , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[0]
        , (com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView) bindings[2]
        );
    // Clears the tag that marked the root for mapBindings, now that mapping is done.
    this.userFocusBodyRL.setTag(null);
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
    // Zeroing the flags under the lock is the whole rebind, after which hasPendingBindings returns
    // false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
