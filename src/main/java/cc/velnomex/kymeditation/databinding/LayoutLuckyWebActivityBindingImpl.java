/*
 * Concrete binding for layout_lucky_web_activity. One mapBindings pass places the root
 * LinearLayout in slot 0 and the fourteen views with ids in slots 1 to 14. The parent constructor
 * stores them all, and the root is then tagged with this binding. The layout has no variables or
 * observed fields, so the rebind cycle only sets and clears a dirty flag.
 */
package cc.velnomex.kymeditation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

public class LayoutLuckyWebActivityBindingImpl extends LayoutLuckyWebActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The constructor below reads each view back by the slot number given here, so changing a
    // number in this map needs the matching change there.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backImg, 1);
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.changeImg, 3);
    sViewsWithIds.put(R.id.tab1, 4);
    sViewsWithIds.put(R.id.tabName1, 5);
    sViewsWithIds.put(R.id.tabLine1, 6);
    sViewsWithIds.put(R.id.tab2, 7);
    sViewsWithIds.put(R.id.tabName2, 8);
    sViewsWithIds.put(R.id.tabLine2, 9);
    sViewsWithIds.put(R.id.tab3, 10);
    sViewsWithIds.put(R.id.tabName3, 11);
    sViewsWithIds.put(R.id.tabLine3, 12);
    sViewsWithIds.put(R.id.viewpager, 13);
    sViewsWithIds.put(R.id.bottomQuestionView, 14);
  }

  public LayoutLuckyWebActivityBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 15 is root slot 0 plus slots 1 to 14. For example, R.id.tabName2 maps to 8, and bindings[8]
    // is cast and passed as tabName2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private LayoutLuckyWebActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 means no observable is registered, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[6]
        , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[9]
        , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[12]
        , (com.kotlin.ui.widget.FitTextView) bindings[5]
        , (com.kotlin.ui.widget.FitTextView) bindings[8]
        , (com.kotlin.ui.widget.FitTextView) bindings[11]
        , (com.kotlin.ui.widget.FitTextView) bindings[2]
        , (androidx.viewpager.widget.ViewPager) bindings[13]
        );
    // The root is exposed as the public rootView field rather than a private one, so its layout
    // tag is cleared through that field.
    this.rootView.setTag(null);
    setRootTag(root);
    // Leaves the binding pending from the start; hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a pending rebind; 1 replaces the all-ones value the field starts
        // with.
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
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are tracked, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // No view values exist to write; resetting to 0 ends the pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
