/*
 * Concrete binding for fragment_psycho_feat_meditation_home. mapBindings fills four slots: three
 * go to the parent's public fields, and slot 0, the top ConstraintLayout, stays in a private
 * field. After tagging the root with this binding, the constructor marks everything dirty; with no
 * variables, a rebind only clears the flag.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class FragmentPsychoFeatMeditationHomeBindingImpl extends FragmentPsychoFeatMeditationHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // All three public views are listed by id at slots 1 to 3; the root is left to slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.featMeditationHomeIndicator, 1);
    sViewsWithIds.put(R.id.featMeditationHomeRL, 2);
    sViewsWithIds.put(R.id.featMeditationHomeRV, 3);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentPsychoFeatMeditationHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots: the root plus the three listed views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentPsychoFeatMeditationHomeBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (cc.velnomex.ky.psycho.featHome.view.widget.PsychoFeatHomeIndicator) bindings[1]
        , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[2]
        , (com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView) bindings[3]
        );
    // The root is kept only in this private field; nothing outside the class reads it.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the mapping tag from the root now that mapBindings has consumed it.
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
      // Any nonzero bit, including the 0x1 set by invalidateAll, counts as pending until
      // executeBindings clears it.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
