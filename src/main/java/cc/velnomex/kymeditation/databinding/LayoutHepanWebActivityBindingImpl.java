/*
 * Concrete binding for layout_hepan_web_activity. The constructor gathers the root and eight views
 * with ids into a nine-slot array and passes them, cast, to LayoutHepanWebActivityBinding. Nothing
 * is bound to data, so the dirty flag only marks a pending rebind between invalidateAll and
 * executeBindings.
 */
package cc.velnomex.kymeditation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.R;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;

public class LayoutHepanWebActivityBindingImpl extends LayoutHepanWebActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Assigns each id a slot from 1 to 8; slot 0 is the root, which becomes the rootView field.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.backImg, 1);
    sViewsWithIds.put(R.id.tab1, 2);
    sViewsWithIds.put(R.id.tabName1, 3);
    sViewsWithIds.put(R.id.tabLine1, 4);
    sViewsWithIds.put(R.id.tab2, 5);
    sViewsWithIds.put(R.id.tabName2, 6);
    sViewsWithIds.put(R.id.tabLine2, 7);
    sViewsWithIds.put(R.id.viewpager, 8);
  }

  public LayoutHepanWebActivityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Nine slots hold the root plus the eight ids above; tabLine2, for instance, fills bindings[7]
    // and is cast to RoundLinearLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private LayoutHepanWebActivityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (RoundLinearLayout) bindings[4]
        , (RoundLinearLayout) bindings[7]
        , (FitTextView) bindings[3]
        , (FitTextView) bindings[6]
        , (androidx.viewpager.widget.ViewPager) bindings[8]
        );
    // rootView is the root view, so clearing its layout tag and then calling setRootTag leaves the
    // root tagged with this binding.
    this.rootView.setTag(null);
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
      // Stays true from construction until the scheduled rebind runs executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without keeping the value.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Resets the flag from 1 to 0 and touches no views.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
