/*
 * Concrete binding for float_question_publish with no variables. mapBindings fills a five-slot
 * array from the id table, and the slots go to the parent constructor. The root FrameLayout is
 * kept as a private field because the parent has no field for it. mDirtyFlags, under this object's
 * lock, tracks whether a rebind is pending, and executeBindings only clears it.
 */
package qa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FloatQuestionPublishBindingImpl extends FloatQuestionPublishBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 is the root, so the four named views take slots 1 to 4.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(qa.R.id.iv_square, 1);
    sViewsWithIds.put(qa.R.id.tv_tip, 2);
    sViewsWithIds.put(qa.R.id.tv_cancel, 3);
    sViewsWithIds.put(qa.R.id.tv_go, 4);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FloatQuestionPublishBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 is the root slot plus four ids; the count must match the highest slot plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FloatQuestionPublishBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in the parent's parameter order, not in slot order: tvCancel gets slot 3,
    // tvGo slot 4 and tvTip slot 2.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.kotlin.ui.widget.FitTextView) bindings[3]
        , (com.kotlin.ui.widget.FitTextView) bindings[4]
        , (com.kotlin.ui.widget.FitTextView) bindings[2]
        );
    // Slot 0 is the root FrameLayout, which this class holds privately.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty bit so the first pass runs.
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
    // Accepts any variable id and stores nothing, always returning true.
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
      // No expressions are bound, so a pass only resets the pending flag.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
