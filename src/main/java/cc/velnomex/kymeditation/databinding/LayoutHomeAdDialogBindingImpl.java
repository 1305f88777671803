/*
 * Concrete binding for layout_home_ad_dialog. The constructor maps the root FrameLayout and the
 * views with ids img and dismissImg into a three-slot array. It hands the two views with ids to
 * LayoutHomeAdDialogBinding and keeps the root privately. No data is bound, so the dirty flag only
 * tracks a pending rebind.
 */
package cc.velnomex.kymeditation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

import com.kotlin.ui.widget.roundview.RoundedImageView;

public class LayoutHomeAdDialogBindingImpl extends LayoutHomeAdDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // img takes slot 1 and dismissImg takes slot 2. The constructor passes bindings[2] first
    // because the superclass takes dismissImg before img.
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.dismissImg, 2);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public LayoutHomeAdDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three slots: the root at 0 plus the two ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutHomeAdDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (RoundedImageView) bindings[1]
        );
    // The superclass has no field for the root, so it is held here as mboundView0 for tag
    // handling.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // After the root's layout tag is cleared, this stores the binding on the root so later lookups
    // on the view find it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag to 1 keeps hasPendingBindings true until executeBindings clears it.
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
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending flag and changes no views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
