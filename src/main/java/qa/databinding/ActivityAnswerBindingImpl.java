/*
 * Builds the activity_answer binding by locating every view with an id in the inflated tree and
 * handing each one to the parent class's fields. The layout has no variables or observed fields,
 * so setVariable, onFieldChange and executeBindings do no binding work. Only the dirty-flag
 * bookkeeping that the binding library uses to schedule rebinds remains. mDirtyFlags is shared by
 * invalidateAll, hasPendingBindings and executeBindings, which all access it under the instance
 * lock.
 */
package qa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import qa.R;

public class ActivityAnswerBindingImpl extends ActivityAnswerBinding {
  /**
   * No included layouts, so mapBindings has none to expand.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is left for the tagged root, hence
   * 27 ids for slots 1 to 27.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.tv_publish, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.fl, 4);
    sViewsWithIds.put(R.id.ll_q, 5);
    sViewsWithIds.put(R.id.tv_content, 6);
    sViewsWithIds.put(R.id.tv_label, 7);
    sViewsWithIds.put(R.id.tv_detail_expand, 8);
    sViewsWithIds.put(R.id.iv_down, 9);
    sViewsWithIds.put(R.id.divider_top, 10);
    sViewsWithIds.put(R.id.divider_down, 11);
    sViewsWithIds.put(R.id.iv_switch, 12);
    sViewsWithIds.put(R.id.tv_limit, 13);
    sViewsWithIds.put(R.id.et, 14);
    sViewsWithIds.put(R.id.group_voice, 15);
    sViewsWithIds.put(R.id.ll_voice, 16);
    sViewsWithIds.put(R.id.lottie, 17);
    sViewsWithIds.put(R.id.tv_voice, 18);
    sViewsWithIds.put(R.id.iv_delete, 19);
    sViewsWithIds.put(R.id.cl_audio, 20);
    sViewsWithIds.put(R.id.divider, 21);
    sViewsWithIds.put(R.id.tv_audio_tip, 22);
    sViewsWithIds.put(R.id.iv_audio, 23);
    sViewsWithIds.put(R.id.tv_audio_click, 24);
    sViewsWithIds.put(R.id.group_edit, 25);
    sViewsWithIds.put(R.id.iv_restart, 26);
    sViewsWithIds.put(R.id.iv_make, 27);
  }

  public ActivityAnswerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // 28 is the array size, the root plus the 27 views above; mapBindings walks root once and
    // stores each view it finds at its slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
  }
  private ActivityAnswerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to its declared type and passed in the field order of
    // ActivityAnswerBinding, e.g. slot 20 (R.id.cl_audio) becomes clAudio and slot 0 becomes cl.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (android.view.View) bindings[21]
        , (android.view.View) bindings[11]
        , (android.view.View) bindings[10]
        , (com.kotlin.ui.widget.FitEditText) bindings[14]
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.constraintlayout.widget.Group) bindings[25]
        , (androidx.constraintlayout.widget.Group) bindings[15]
        , (android.widget.ImageView) bindings[23]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[26]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[16]
        , (com.airbnb.lottie.LottieAnimationView) bindings[17]
        , (com.kotlin.ui.widget.FitTextView) bindings[24]
        , (com.kotlin.ui.widget.FitTextView) bindings[22]
        , (android.widget.TextView) bindings[6]
        , (com.kotlin.ui.widget.FitTextView) bindings[8]
        , (com.kotlin.ui.widget.FitTextView) bindings[7]
        , (com.kotlin.ui.widget.FitTextView) bindings[13]
        , (com.kotlin.ui.widget.FitTextView) bindings[2]
        , (com.kotlin.ui.widget.FitTextView) bindings[3]
        , (android.widget.TextView) bindings[18]
        );
    // The root's tag is cleared once mapping has used it, and setRootTag then records this binding
    // on the root view.
    this.cl.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts with all bits set and invalidateAll narrows it to 0x1, so
    // hasPendingBindings stays true until the first executeBindings sets it to 0.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit suffices, as there are no variables to track separately.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero flag means a rebind is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable id is handled: any id returns true and the value is not stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Never reports a change, since the parent was given zero local fields.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole rebind, as no view depends on bound data.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  // every binding starts out dirty
  private long mDirtyFlags = 0xffffffffffffffffL;
}
