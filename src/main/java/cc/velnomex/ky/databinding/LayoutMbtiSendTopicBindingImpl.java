/*
 * Concrete binding for layout_mbti_send_topic. The public constructor runs mapBindings over the
 * inflated tree into twelve slots, then reorders them into the parent's alphabetical parameter
 * list. Slot 0 is the root FrameLayout, which becomes rootParent. No variables exist, so the
 * dirty-flag methods only record whether the first scheduled rebind has run.
 */
package cc.velnomex.ky.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

public class LayoutMbtiSendTopicBindingImpl extends LayoutMbtiSendTopicBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots run from famousMbtiBackBtn at 1 to picSelector at 11. For example, titleEditText maps to
   * 6, and bindings[6] is passed as the tenth view argument.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.famousMbtiBackBtn, 1);
    sViewsWithIds.put(R.id.famousAvatar, 2);
    sViewsWithIds.put(R.id.famousName, 3);
    sViewsWithIds.put(R.id.sendFamousMbtiBtn, 4);
    sViewsWithIds.put(R.id.mbtiVoteView, 5);
    sViewsWithIds.put(R.id.titleEditText, 6);
    sViewsWithIds.put(R.id.titleTextCount, 7);
    sViewsWithIds.put(R.id.aitEditText, 8);
    sViewsWithIds.put(R.id.aitTextCount, 9);
    sViewsWithIds.put(R.id.topicTitleView, 10);
    sViewsWithIds.put(R.id.picSelector, 11);
  }

  private long mDirtyFlags = -1;

  public LayoutMbtiSendTopicBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size 12 covers slot 0 for the root plus the eleven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private LayoutMbtiSendTopicBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.kotlin.ui.widget.ait.AitEditText) bindings[8]
        , (com.kotlin.ui.widget.FitTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.kotlin.ui.widget.FitTextView) bindings[3]
        , (cc.velnomex.ky.mvp.ui.widget.MbtiVoteView) bindings[5]
        , (com.dalnotra.kotlin.widget.sortablePhoto.SortablePhotoLayout) bindings[11]
        , (android.widget.FrameLayout) bindings[0]
        , (com.kotlin.ui.widget.FitTextView) bindings[4]
        , (android.widget.EditText) bindings[6]
        , (com.kotlin.ui.widget.FitTextView) bindings[7]
        , (cc.velnomex.ky.mvp.ui.activity.community.view.widget.TopicTitleView) bindings[10]
        );
    // rootParent is bindings[0], the same view as root; its tag is cleared before setRootTag
    // stores this binding there.
    this.rootParent.setTag(null);
    setRootTag(root);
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

  /**
   * The layout declares no variables, so the id and value are ignored and true is returned.
   */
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
      mDirtyFlags = 0;
    }
  }
}
