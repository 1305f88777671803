/*
 * Concrete binding for the activity_answer_talent layout, with no variables and no observable
 * fields. A static table maps view ids to slots in an object array. The public constructor has
 * mapBindings fill that array from the view tree, then passes each slot to the abstract parent's
 * constructor. mDirtyFlags, guarded by this object's lock, is the only mutable state:
 * invalidateAll sets it and requests a rebind, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package qa.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityAnswerTalentBindingImpl extends ActivityAnswerTalentBinding {

  /**
   * Null because the layout has no included sub-layouts that need their own bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Keys are view resource ids and values are slot indexes in the bindings array. Slot 0 is left
   * for the root ConstraintLayout, so these slots run from 1 to 40.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(qa.R.id.barView, 1);
    sViewsWithIds.put(qa.R.id.iv_back, 2);
    sViewsWithIds.put(qa.R.id.tv_publish, 3);
    sViewsWithIds.put(qa.R.id.noticeText, 4);
    sViewsWithIds.put(qa.R.id.tv_title, 5);
    sViewsWithIds.put(qa.R.id.fl, 6);
    sViewsWithIds.put(qa.R.id.ll_q, 7);
    sViewsWithIds.put(qa.R.id.tv_content, 8);
    sViewsWithIds.put(qa.R.id.tv_label, 9);
    sViewsWithIds.put(qa.R.id.tv_detail_expand, 10);
    sViewsWithIds.put(qa.R.id.iv_down, 11);
    sViewsWithIds.put(qa.R.id.divider_top, 12);
    sViewsWithIds.put(qa.R.id.divider_down, 13);
    sViewsWithIds.put(qa.R.id.iv_switch, 14);
    sViewsWithIds.put(qa.R.id.tv_limit, 15);
    sViewsWithIds.put(qa.R.id.et, 16);
    sViewsWithIds.put(qa.R.id.groupVoice, 17);
    sViewsWithIds.put(qa.R.id.voiceRoot1, 18);
    sViewsWithIds.put(qa.R.id.ll_voice1, 19);
    sViewsWithIds.put(qa.R.id.lottie1, 20);
    sViewsWithIds.put(qa.R.id.tv_voice1, 21);
    sViewsWithIds.put(qa.R.id.iv_delete1, 22);
    sViewsWithIds.put(qa.R.id.voiceRoot2, 23);
    sViewsWithIds.put(qa.R.id.ll_voice2, 24);
    sViewsWithIds.put(qa.R.id.lottie2, 25);
    sViewsWithIds.put(qa.R.id.tv_voice2, 26);
    sViewsWithIds.put(qa.R.id.iv_delete2, 27);
    sViewsWithIds.put(qa.R.id.voiceRoot3, 28);
    sViewsWithIds.put(qa.R.id.ll_voice3, 29);
    sViewsWithIds.put(qa.R.id.lottie3, 30);
    sViewsWithIds.put(qa.R.id.tv_voice3, 31);
    sViewsWithIds.put(qa.R.id.iv_delete3, 32);
    sViewsWithIds.put(qa.R.id.cl_audio, 33);
    sViewsWithIds.put(qa.R.id.divider, 34);
    sViewsWithIds.put(qa.R.id.tv_audio_tip, 35);
    sViewsWithIds.put(qa.R.id.iv_audio, 36);
    sViewsWithIds.put(qa.R.id.tv_audio_click, 37);
    sViewsWithIds.put(qa.R.id.group_edit, 38);
    sViewsWithIds.put(qa.R.id.iv_restart, 39);
    sViewsWithIds.put(qa.R.id.iv_make, 40);
  }

  public ActivityAnswerTalentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 41 slots are the root slot 0 plus the 40 id entries. If an id is added to the table, this
    // count must grow, or mapBindings has no slot for it.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
  }
  private ActivityAnswerTalentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each slot is cast to its field type in the parent's parameter order. For example, barView
    // takes bindings[1] from R.id.barView, and cl takes bindings[0], the root.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
        , (android.view.View) bindings[34]
        , (android.view.View) bindings[13]
        , (android.view.View) bindings[12]
        , (com.kotlin.ui.widget.FitEditText) bindings[16]
        , (android.widget.FrameLayout) bindings[6]
        , (androidx.constraintlayout.widget.Group) bindings[38]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.ImageView) bindings[36]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[40]
        , (android.widget.ImageView) bindings[39]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[19]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[29]
        , (com.airbnb.lottie.LottieAnimationView) bindings[20]
        , (com.airbnb.lottie.LottieAnimationView) bindings[25]
        , (com.airbnb.lottie.LottieAnimationView) bindings[30]
        , (com.kotlin.ui.widget.roundview.RoundTextView) bindings[4]
        , (com.kotlin.ui.widget.FitTextView) bindings[37]
        , (com.kotlin.ui.widget.FitTextView) bindings[35]
        , (android.widget.TextView) bindings[8]
        , (com.kotlin.ui.widget.FitTextView) bindings[10]
        , (com.kotlin.ui.widget.FitTextView) bindings[9]
        , (com.kotlin.ui.widget.FitTextView) bindings[15]
        , (com.kotlin.ui.widget.FitTextView) bindings[3]
        , (com.kotlin.ui.widget.FitTextView) bindings[5]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[26]
        , (android.widget.TextView) bindings[31]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
        );
    // The root's tag is cleared before setRootTag stores this binding on it, so a later bind call
    // on the same root can find the binding.
    this.cl.setTag(null);
    setRootTag(root);
    // Marks the binding dirty right away so that the first scheduled pass runs executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One bit is enough because there are no variables; any nonzero value means a pass is
        // pending.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock that invalidateAll and executeBindings use to write, so a write
    // from another thread is visible here.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variable id is recognised or stored; the method returns true whatever id or value it
    // gets.
    boolean variableSet = true;
    return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Returns false because the parent was given a local field count of 0, so there are no
      // observed fields whose changes could require a rebind.
      return false;
    }

  @Override
  protected void executeBindings() {
    // Nothing is bound to the views, so a pass only clears the pending flag. After this,
    // hasPendingBindings returns false until invalidateAll runs again.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
