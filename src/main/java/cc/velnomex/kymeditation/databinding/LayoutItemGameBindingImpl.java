/*
 * Concrete binding for layout_item_game that collects its views once and has nothing else to bind.
 * The public constructor has mapBindings fill a 6-slot array. Slot 0 holds the root FrameLayout,
 * and slots 1 to 5 hold the views listed in sViewsWithIds. The private constructor casts those
 * slots into the superclass fields. The dirty-flag methods only set and clear one bit, because
 * there are no variables or observed fields.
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
public class LayoutItemGameBindingImpl extends LayoutItemGameBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot numbers start at 1 because slot 0 is the root. The highest, 5, gives the array size of 6
   * used by mapBindings.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.gameImg, 1);
    sViewsWithIds.put(R.id.gameName, 2);
    sViewsWithIds.put(R.id.gameDesc, 3);
    sViewsWithIds.put(R.id.playNum, 4);
    sViewsWithIds.put(R.id.gamePlay, 5);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public LayoutItemGameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private LayoutItemGameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass parameter order differs from slot order. For example, gameDesc comes first but
    // reads slot 3, and gamePlay reads slot 5.
    super(bindingComponent, root, 0
        , (com.kotlin.ui.widget.FitTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.kotlin.ui.widget.FitTextView) bindings[2]
        , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[5]
        , (com.kotlin.ui.widget.FitTextView) bindings[4]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the root's own tag, then setRootTag stores this binding on the root so it can be
    // found from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flag value with 1 and requests the first rebind.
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
    // Ignores both arguments and reports true for any variable id.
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
        // Clearing the flag is all a rebind does here, so hasPendingBindings is false afterwards.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
