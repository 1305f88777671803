/*
 * Concrete binding for the live chat item. It finds the views by id in one pass over the inflated
 * tree, hands them to the parent constructor, and tags the root with itself. The layout binds no
 * variables or observable fields, so the rebind cycle only sets and clears a dirty flag without
 * touching any view.
 */
package cc.velnomex.kymeditation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

public class LayoutItemLiveChatBindingImpl extends LayoutItemLiveChatBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is kept for the
    // root, so the ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.blurImage, 1);
    sViewsWithIds.put(R.id.status, 2);
    sViewsWithIds.put(R.id.name, 3);
    sViewsWithIds.put(R.id.lottieAnim, 4);
    sViewsWithIds.put(R.id.avatar, 5);
    sViewsWithIds.put(R.id.roomType, 6);
    sViewsWithIds.put(R.id.roomTitle, 7);
  }

  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public LayoutItemLiveChatBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the array size: root slot 0 plus seven id slots. For example, R.id.avatar maps to 5, so
    // bindings[5] is cast and passed as avatar below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private LayoutItemLiveChatBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.kotlin.ui.widget.imageview.CircleImageView) bindings[5]
        , (com.kotlin.ui.widget.roundview.RoundedImageView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (com.kotlin.ui.widget.FitTextView) bindings[3]
        , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[7]
        , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[6]
        , (com.kotlin.ui.widget.FitTextView) bindings[2]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the plain tag the root carried from the layout. setRootTag then records this binding
    // on the root so the library can look it up from the view later.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Starts with one pending rebind, so hasPendingBindings reports true until the first
    // executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones initial value with 1; any nonzero value means a rebind is pending.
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
      // The layout declares no variables, so the id and value are ignored and true is returned.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no view values to write. Clearing the flag makes hasPendingBindings return false
      // until invalidateAll sets it again.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
