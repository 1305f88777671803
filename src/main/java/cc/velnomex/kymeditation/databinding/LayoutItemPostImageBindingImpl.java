/*
 * Concrete binding for the post image item. One mapBindings pass fills a three-slot array with the
 * FrameLayout root and the two views that have ids. The parent constructor stores those views, and
 * the root is then tagged with this binding. With no variables in the layout, binding only sets
 * and clears a dirty flag.
 */
package cc.velnomex.kymeditation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

public class LayoutItemPostImageBindingImpl extends LayoutItemPostImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // img takes slot 1 and loadingPlace slot 2; slot 0 belongs to the root, which has no entry in
    // this map.
    sViewsWithIds.put(R.id.img, 1);
    sViewsWithIds.put(R.id.loadingPlace, 2);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public LayoutItemPostImageBindingImpl(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 is the root slot plus two mapped ids; an id not found in the tree leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutItemPostImageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.airbnb.lottie.LottieAnimationView) bindings[2]
        );
    // The cast requires the layout's root to be a FrameLayout; any other root type throws
    // ClassCastException here.
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding pending at once, so hasPendingBindings is true until executeBindings first
    // runs.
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
      // The layout has no variables, so any id and value are accepted unchanged and true is
      // returned.
      return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clears the pending state set by invalidateAll; no view is written.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
