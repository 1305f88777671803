/*
 * Concrete binding for layout_home_tab_fragment that locates the layout's views once and stores
 * them, with no expressions to evaluate. The public constructor has mapBindings fill a 15-slot
 * array from the root. Slot 0 holds the root FrameLayout, and slots 1 to 14 hold the views whose
 * ids are listed in sViewsWithIds. The private constructor casts each slot into the matching
 * superclass field. The dirty-flag methods follow the base rebind protocol, but with no variables
 * or observed fields they only set and clear one bit.
 */
package cc.velnomex.kymeditation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LayoutHomeTabFragmentBindingImpl extends LayoutHomeTabFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Assigns each view id a slot in the bindings array, starting at 1 because slot 0 holds the
   * root. The top slot, 14, gives the array size of 15 passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bgImg, 1);
    sViewsWithIds.put(R.id.contentRoot, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.scrollView, 4);
    sViewsWithIds.put(R.id.userInfoView, 5);
    sViewsWithIds.put(R.id.avatar, 6);
    sViewsWithIds.put(R.id.luckyCardView, 7);
    sViewsWithIds.put(R.id.detailInfoView, 8);
    sViewsWithIds.put(R.id.timeStr, 9);
    sViewsWithIds.put(R.id.tipText, 10);
    sViewsWithIds.put(R.id.tabBigBannerPager, 11);
    sViewsWithIds.put(R.id.tabSmallBannerPager, 12);
    sViewsWithIds.put(R.id.peopleRecyTitle, 13);
    sViewsWithIds.put(R.id.peopleRecy, 14);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public LayoutHomeTabFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private LayoutHomeTabFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example, avatar comes
    // first but reads slot 6, and bgImg second reads slot 1. The two banners read slots 11 and 12,
    // as R.id.tabBigBannerPager and R.id.tabSmallBannerPager were put there.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.LinearLayout) bindings[13]
        , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (com.dalnotra.kotlin.widget.banners.BannerResLayout) bindings[11]
        , (com.dalnotra.kotlin.widget.banners.BannerResLayout) bindings[12]
        , (android.widget.TextView) bindings[9]
        , (com.kotlin.ui.widget.FitTextView) bindings[10]
        , (android.widget.LinearLayout) bindings[5]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's own tag so that setRootTag can store this binding on it for later lookup
    // through DataBindingUtil.getBinding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Overwrites the all-ones starting value of mDirtyFlags with 1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One set bit records a pending rebind, which requestRebind schedules.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reading under the same lock that invalidateAll and executeBindings use gives a finished
        // value of the flag.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so both arguments are ignored and true comes back for every id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag, because no view values depend on data. After this, hasPendingBindings
    // reports false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
