/*
 * Concrete binding for layout_home_chat_tab that finds the layout's views once and keeps them,
 * with no data expressions to evaluate. The public constructor has mapBindings walk the root and
 * fill a 12-slot array. Slot 0 holds the root ConstraintLayout, and slots 1 to 11 hold the views
 * whose ids are listed in sViewsWithIds. The private constructor casts each slot into the
 * superclass fields. The dirty-flag methods follow the base class's rebind protocol, but with no
 * variables or observed fields a rebind only clears the flag.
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
public class LayoutHomeChatTabBindingImpl extends LayoutHomeChatTabBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so numbering
   * starts at 1, and the highest slot, 11, is why 12 is passed to mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topBarView, 1);
    sViewsWithIds.put(R.id.openSlider, 2);
    sViewsWithIds.put(R.id.linearLayoutCompat, 3);
    sViewsWithIds.put(R.id.ivSearch, 4);
    sViewsWithIds.put(R.id.ivKefu, 5);
    sViewsWithIds.put(R.id.ivInstructions, 6);
    sViewsWithIds.put(R.id.refreshLayout, 7);
    sViewsWithIds.put(R.id.askQuestionView, 8);
    sViewsWithIds.put(R.id.loopView, 9);
    sViewsWithIds.put(R.id.ctl, 10);
    sViewsWithIds.put(R.id.vp, 11);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public LayoutHomeChatTabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LayoutHomeChatTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameter order, not slot order. For example,
    // askQuestionView comes first but is read from slot 8, because R.id.askQuestionView was put at
    // 8. Renumbering sViewsWithIds means changing the matching index here too.
    super(bindingComponent, root, 0
        , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[8]
        , (com.flyco.tablayout.SlidingTabLayout) bindings[10]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
        , (com.kotlin.ui.widget.banner.SearchTextBanner) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.viewpager.widget.ViewPager) bindings[11]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's own tag before setRootTag stores this binding on the root, where
    // DataBindingUtil.getBinding can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones starting value of mDirtyFlags with 1 and requests the first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single set bit marks one pending rebind, and requestRebind then schedules
        // executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // The flag is read under the same lock that invalidateAll and executeBindings use to write
        // it, so the answer reflects a finished update.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // There are no variables here: the id and value are ignored, and the result is true for any
    // input.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returning false means no observed field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so executing only clears the flag, after which hasPendingBindings returns
    // false.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
