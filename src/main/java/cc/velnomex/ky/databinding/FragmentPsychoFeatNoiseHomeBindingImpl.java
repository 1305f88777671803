/*
 * Concrete binding for fragment_psycho_feat_noise_home. The constructor collects five views with
 * mapBindings, casts each slot into the parent's fields, clears the root's mapping tag, tags the
 * root with this binding and calls invalidateAll. Nothing is observed and no variables exist, so
 * executeBindings only zeroes the dirty flag.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class FragmentPsychoFeatNoiseHomeBindingImpl extends FragmentPsychoFeatNoiseHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // noiseHomeRoot is not listed; as the root it lands at slot 0, leaving the ids for slots 1 to
    // 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.noiseHomeIndicator, 1);
    sViewsWithIds.put(R.id.noiseHomeRL, 2);
    sViewsWithIds.put(R.id.noiseHomeRV, 3);
    sViewsWithIds.put(R.id.noiseHomeBottomPlayer, 4);
  }

  public FragmentPsychoFeatNoiseHomeBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 5 slots: root 0, noiseHomeIndicator 1, noiseHomeRL 2, noiseHomeRV 3 and
    // noiseHomeBottomPlayer 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private FragmentPsychoFeatNoiseHomeBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The first parameter reads slot 4, because the parent lists its fields in a different order
    // from the slots.
    super(bindingComponent, root, 0
        , (cc.velnomex.ky.psycho.featHome.view.widget.PsychoNoiseBottomPlayerView) bindings[4]
        , (cc.velnomex.ky.psycho.featHome.view.widget.PsychoFeatHomeIndicator) bindings[1]
        , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[2]
        , (com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.noiseHomeRoot.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with 0x1 and requests the first executeBindings.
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
    // Returns false for every change, since no observable fields are registered.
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
