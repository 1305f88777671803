/*
 * Concrete binding for layout_mbti_famous_desc_dialog. mapBindings fills five slots from the id
 * table. Slots 1 to 4 become the parent's view fields, and the root FrameLayout in slot 0 is kept
 * in a private field. Only a dirty flag is tracked, because the layout binds no variables.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class LayoutMbtiFamousDescDialogBindingImpl extends LayoutMbtiFamousDescDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The id dismiss_dialog lands in slot 4, which the constructor passes as the dismissDialog
   * field; slot 3, dialogIntroduce, is passed first even though it comes later in this table.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.name, 1);
    sViewsWithIds.put(R.id.scrollView, 2);
    sViewsWithIds.put(R.id.dialogIntroduce, 3);
    sViewsWithIds.put(R.id.dismiss_dialog, 4);
  }
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1;

  public LayoutMbtiFamousDescDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Array size 5 is the root slot plus the four ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutMbtiFamousDescDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.kotlin.ui.widget.FitTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (com.kotlin.ui.widget.FitTextView) bindings[1]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        );
    // The root is held as a FrameLayout; its layout tag is cleared, and then setRootTag stores
    // this binding as the root's tag.
    this.mboundView0 = (FrameLayout) bindings[0];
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

  /**
   * Nothing to bind, so execution only resets the flag that invalidateAll set.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
