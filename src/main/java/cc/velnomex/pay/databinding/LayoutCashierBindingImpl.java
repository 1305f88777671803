/*
 * Concrete cashier binding that ties the three included header bindings to its own rebind cycle.
 * The static tables tell mapBindings that the view in slot 1 holds the three header includes,
 * which go to slots 2 to 4, and that ivClose and payView go to slots 5 and 6. The constructor
 * casts these slots into fields and links each child to this binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings act on this binding and then on each
 * child, while the dirty-flag word records which child reported a change.
 */
package cc.velnomex.pay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cc.velnomex.pay.BR;
import cc.velnomex.pay.R;
import cc.velnomex.pay.widgets.KYPayView;

public class LayoutCashierBindingImpl extends LayoutCashierBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Seven slots, matching the size given to mapBindings. setIncludes places the includes inside
    // slot 1, the layoutHeader view, and pairs names, slots and layout ids by array position, so
    // dialog_pay_header_consult lands in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1
        , new String[] {"dialog_pay_header_psycho", "dialog_pay_header_consult", "dialog_pay_header_add_time"}
        , new int[] {2, 3, 4}
        , new int[] {cc.velnomex.pay.R.layout.dialog_pay_header_psycho, cc.velnomex.pay.R.layout.dialog_pay_header_consult, cc.velnomex.pay.R.layout.dialog_pay_header_add_time});
    // Only the views outside the includes get entries here, because the header views are mapped by
    // the child bindings' own tables.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(cc.velnomex.pay.R.id.ivClose, 5);
    sViewsWithIds.put(cc.velnomex.pay.R.id.payView, 6);
  }

  public LayoutCashierBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private LayoutCashierBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 observed fields, one per child: 0 for add-time, 1 for consult and 2 for psycho, as
    // onFieldChange reads them. Slot 0 is the root fl.
    super(bindingComponent, root, 3
        , (ConstraintLayout) bindings[0]
        , (AppCompatImageView) bindings[5]
        , (DialogPayHeaderConsultBinding) bindings[3]
        , (DialogPayHeaderAddTimeBinding) bindings[4]
        , (LinearLayout) bindings[1]
        , (DialogPayHeaderPsychoBinding) bindings[2]
        , (KYPayView) bindings[6]
        );
    this.fl.setTag(null);
    // Linking a child routes its rebind requests up to this binding. These calls come before
    // invalidateAll, so the children's first requests already go through this binding's pass.
    setContainedBinding(this.layoutConsult);
    setContainedBinding(this.layoutConsultAddTime);
    this.layoutHeader.setTag(null);
    setContainedBinding(this.layoutPsycho);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 3 is the full-rebind flag, and assigning it also clears bits 0 to 2, which belong to
      // the children.
      mDirtyFlags = 0x8L;
    }
    // Each child is invalidated as well, so a full rebind also refreshes every header.
    layoutPsycho.invalidateAll();
    layoutConsult.invalidateAll();
    layoutConsultAddTime.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // This binding's own flags are checked first, then each child in the order psycho, consult,
    // add-time, stopping at the first one with pending work.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (layoutPsycho.hasPendingBindings()) {
      return true;
    }
    if (layoutConsult.hasPendingBindings()) {
      return true;
    }
    if (layoutConsultAddTime.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing a value, as the layout has no variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // The children get the same owner, so they observe under the same lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    layoutPsycho.setLifecycleOwner(lifecycleOwner);
    layoutConsult.setLifecycleOwner(lifecycleOwner);
    layoutConsultAddTime.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids outside 0 to 2 return false and leave the flags unchanged.
    switch (localFieldId) {
      case 0 :
        return onChangeLayoutConsultAddTime((cc.velnomex.pay.databinding.DialogPayHeaderAddTimeBinding) object, fieldId);
      case 1 :
        return onChangeLayoutConsult((cc.velnomex.pay.databinding.DialogPayHeaderConsultBinding) object, fieldId);
      case 2 :
        return onChangeLayoutPsycho((cc.velnomex.pay.databinding.DialogPayHeaderPsychoBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutConsultAddTime(DialogPayHeaderAddTimeBinding LayoutConsultAddTime,
      int fieldId) {
    // Only the catch-all id BR._all marks the child dirty; a single-property change returns false.
    // For example, with the flags at 0, a BR._all change from the add-time child ORs in 0x1,
    // leaving 0x1 and making hasPendingBindings true.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutConsult(DialogPayHeaderConsultBinding LayoutConsult, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Same rule for the consult child, which owns bit 0x2.
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLayoutPsycho(DialogPayHeaderPsychoBinding LayoutPsycho, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          // Same rule for the psycho child, which owns bit 0x4.
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The flags are cleared before the children run, so a change reported during their pass sets a
    // new bit instead of being wiped.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // executeBindingsOn runs each child's pending bindings within this pass, in the order psycho,
    // consult, add-time.
    executeBindingsOn(layoutPsycho);
    executeBindingsOn(layoutConsult);
    executeBindingsOn(layoutConsultAddTime);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): layoutConsultAddTime
      flag 1 (0x2L): layoutConsult
      flag 2 (0x4L): layoutPsycho
      flag 3 (0x8L): null
    flag mapping end*/
}
