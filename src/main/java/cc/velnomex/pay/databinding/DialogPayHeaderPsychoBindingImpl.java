/*
 * Concrete binding for the psycho header. mapBindings fills a five-slot array from the root, with
 * slot 0 for the root and slots 1 to 4 for views looked up by id, and the private constructor
 * casts these slots into the superclass fields. The only state is a dirty-flag word under the
 * instance lock: invalidateAll sets bit 0, and executeBindings resets it to 0.
 */
package cc.velnomex.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.R;

import com.kotlin.ui.widget.common.number.KYNumberView;

public class DialogPayHeaderPsychoBindingImpl extends DialogPayHeaderPsychoBinding {

  /**
   * No includes in this layout.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Id-to-slot table, in which slot 0 is not listed because it holds the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPhoto, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.numberViewPrice, 3);
    sViewsWithIds.put(R.id.tvOriginPrice, 4);
  }

  public DialogPayHeaderPsychoBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: the root and four id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogPayHeaderPsychoBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0, the root, becomes layoutPsycho, and tvTitle is read from slot 2 as mapped above.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (ConstraintLayout) bindings[0]
        , (KYNumberView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    // Clears the root's tag, and setRootTag then records this binding on the root view.
    this.layoutPsycho.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single flag bit, used here to request a full rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Nonzero flags mean a rebind is still owed, which includes the all-ones starting value.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Every id is reported as set, though no value is kept.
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
      // Clearing the flags completes the rebind, as no view is bound to a value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
