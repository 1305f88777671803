/*
 * Concrete binding for the consult header. mapBindings fills a seven-slot array from the root,
 * with the root in slot 0 and the six id-mapped views in slots 1 to 6. The private constructor
 * casts each slot into its superclass field. With no variables or observed fields, the only
 * behavior is keeping a dirty-flag word under the instance lock: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it.
 */
package cc.velnomex.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.R;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.common.number.KYNumberView;

public class DialogPayHeaderConsultBindingImpl extends DialogPayHeaderConsultBinding {

  /**
   * The layout has no include tags, so mapBindings receives no include table.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Values are slot indexes, with slot 0 left for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivDoctorPhoto, 1);
    sViewsWithIds.put(R.id.ivDoctorVipPhoto, 2);
    sViewsWithIds.put(R.id.tvDoctorNickname, 3);
    sViewsWithIds.put(R.id.tvConsultDes, 4);
    sViewsWithIds.put(R.id.numberViewConsultPrice, 5);
    sViewsWithIds.put(R.id.tvOriginPrice, 6);
  }

  public DialogPayHeaderConsultBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 covers the root plus the six ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private DialogPayHeaderConsultBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root in slot 0 becomes layoutConsult, while tvDoctorNickname comes from slot 3 as mapped
    // in the id table.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (KYNumberView) bindings[5]
        , (FitTextView) bindings[4]
        , (TextView) bindings[3]
        , (AppCompatTextView) bindings[6]
        );
    // Drops the root's tag, then setRootTag stores this binding on the root view.
    this.layoutConsult.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only bit 0, the full-rebind flag, before asking for a rebind.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero flag means executeBindings has not run since the last invalidation.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every id without storing the value, as the layout declares no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so no change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting to 0 is all a rebind does, since no expression sets any view.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
