/*
 * Concrete binding for layout_astrology_dialog with no variables. An id-to-slot table drives
 * mapBindings, which fills six slots, and the parent constructor receives five of them. The root
 * FrameLayout from slot 0 is kept privately. mDirtyFlags, under this object's lock, is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, which binds nothing.
 */
package qa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutAstrologyDialogBindingImpl extends LayoutAstrologyDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The five views take slots 1 to 5 in layout id order; slot 0 is left for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(qa.R.id.dismissImg, 1);
    sViewsWithIds.put(qa.R.id.nickName, 2);
    sViewsWithIds.put(qa.R.id.sex, 3);
    sViewsWithIds.put(qa.R.id.birthTime, 4);
    sViewsWithIds.put(qa.R.id.birthPlace, 5);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public LayoutAstrologyDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots are the root plus five ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutAstrologyDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The first argument, birthPlace, comes from slot 5, because the arguments follow the parent's
    // alphabetical parameter order and not the slot order.
    super(bindingComponent, root, 0
        , (com.kotlin.ui.widget.FitTextView) bindings[5]
        , (com.kotlin.ui.widget.FitTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.kotlin.ui.widget.FitTextView) bindings[2]
        , (com.kotlin.ui.widget.FitTextView) bindings[3]
        );
    // The root has no public field, so it is kept here and its tag is cleared before setRootTag
    // attaches the binding.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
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
    // Returns true for any variable id without storing the value.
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
      // With nothing to bind, a pass only clears the flag that invalidateAll set.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
