/*
 * Concrete binding for the add-time header. The public constructor has mapBindings walk the root
 * and fill a seven-slot array, with slot 0 for the root and slots 1 to 6 for views found through
 * the id table. The private constructor then casts each slot into its superclass field. The layout
 * has no variables or observed fields, so the only state is a dirty-flag word, guarded by the
 * instance lock, that invalidateAll sets and executeBindings clears.
 */
package cc.velnomex.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.R;

import com.dalnotra.kotlin.widget.MediumBoldTextView;

public class DialogPayHeaderAddTimeBindingImpl extends DialogPayHeaderAddTimeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Each view id maps to its slot in the bindings array, and slot 0 stays reserved for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvAddTimeTitle, 1);
    sViewsWithIds.put(R.id.layoutProductContainer, 2);
    sViewsWithIds.put(R.id.constraintLayout4, 3);
    sViewsWithIds.put(R.id.tvConsultProductDes, 4);
    sViewsWithIds.put(R.id.tvConsultProductPrice, 5);
    sViewsWithIds.put(R.id.vLine, 6);
  }

  public DialogPayHeaderAddTimeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the array size: the root plus the six id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogPayHeaderAddTimeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields. Slot 0, the root, becomes layoutConsultAddTime, and slot 3 becomes
    // constraintLayout4 because its id was mapped to 3.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[3]
        , (LinearLayout) bindings[0]
        , (LinearLayout) bindings[2]
        , (MediumBoldTextView) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (View) bindings[6]
        );
    // The root's tag is cleared before setRootTag stores this binding on the root view.
    this.layoutConsultAddTime.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag and stands for a full rebind, and requestRebind then schedules
      // executeBindings.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // The field starts at all ones, so a new instance reports pending work until executeBindings
      // has cleared it.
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
      // Clearing the flags under the lock is the whole rebind, because no view here takes a bound
      // value.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
