/*
 * Builds the fragment_home_teaparty binding. mapBindings collects ten views into an array using
 * the slot numbers below, and the constructor casts each slot into the parent's fields, tags the
 * root with this binding and calls invalidateAll. The class has no variables and observes nothing,
 * so executeBindings only resets the dirty flag.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class FragmentHomeTeapartyBindingImpl extends FragmentHomeTeapartyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Slots 1 to 9 are keyed by view id; rootView is absent because mapBindings places the root at
    // slot 0.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refreshView, 1);
    sViewsWithIds.put(R.id.nestScrollView, 2);
    sViewsWithIds.put(R.id.bannerView, 3);
    sViewsWithIds.put(R.id.canScrollBinder, 4);
    sViewsWithIds.put(R.id.partyViewPager, 5);
    sViewsWithIds.put(R.id.bottomLoaderView, 6);
    sViewsWithIds.put(R.id.endText, 7);
    sViewsWithIds.put(R.id.endIcon, 8);
    sViewsWithIds.put(R.id.notScrollBinder, 9);
  }

  public FragmentHomeTeapartyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 10 is one slot for the root plus the nine listed ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private FragmentHomeTeapartyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are read in field order: bannerView from 3, bottomLoaderView 6, canScrollBinder 4,
    // endIcon 8, endText 7, nestScrollView 2, notScrollBinder 9, partyViewPager 5, refreshView 1
    // and rootView 0.
    super(bindingComponent, root, 0
        , (com.dalnotra.kotlin.widget.banners.AdLayout) bindings[3]
        , (android.widget.RelativeLayout) bindings[6]
        , (cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.TeapartyDateBinder) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (com.dalnotra.kotlin.widget.MyScrollView) bindings[2]
        , (cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.view.TeapartyDateBinder) bindings[9]
        , (androidx.viewpager.widget.ViewPager) bindings[5]
        , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.rootView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock is this binding's monitor, shared with hasPendingBindings and executeBindings, so a
    // flag write and a flag read never interleave.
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
    // Reports every variable id as set without storing anything, since no variable fields exist.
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
