/*
 * Concrete binding for item_talent_experience. The public constructor walks the inflated view tree
 * once, collecting views into an array indexed by the table in sViewsWithIds, then passes each
 * array slot, cast to its type, to ItemTalentExperienceBinding. No variables or observable fields
 * are bound, so the dirty flag only tracks whether a rebind is pending: invalidateAll sets it and
 * schedules a rebind, and executeBindings clears it.
 */
package cc.velnomex.kymeditation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.imageview.CircleImageView;
import com.kotlin.ui.widget.roundview.RoundedImageView;

public class ItemTalentExperienceBindingImpl extends ItemTalentExperienceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 belongs to the root view, so the
    // ids start at 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.typeTopic, 1);
    sViewsWithIds.put(R.id.contentView, 2);
    sViewsWithIds.put(R.id.topicTitle, 3);
    sViewsWithIds.put(R.id.typeVertical, 4);
    sViewsWithIds.put(R.id.topicConntent, 5);
    sViewsWithIds.put(R.id.imageGroup, 6);
    sViewsWithIds.put(R.id.singleAdImg, 7);
    sViewsWithIds.put(R.id.typehorizontal, 8);
    sViewsWithIds.put(R.id.topicConntent2, 9);
    sViewsWithIds.put(R.id.singleImage, 10);
    sViewsWithIds.put(R.id.userView, 11);
    sViewsWithIds.put(R.id.icon, 12);
    sViewsWithIds.put(R.id.name, 13);
    sViewsWithIds.put(R.id.userdesc, 14);
    sViewsWithIds.put(R.id.vipIcon, 15);
    sViewsWithIds.put(R.id.spaceView, 16);
    sViewsWithIds.put(R.id.space, 17);
    sViewsWithIds.put(R.id.typeImage, 18);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemTalentExperienceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Size 19 is the root slot plus the 18 ids registered above. For example, R.id.typeTopic fills
    // bindings[1], which the private constructor casts to RelativeLayout.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  private ItemTalentExperienceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Casts each slot to the view type the matching superclass parameter expects; the 0 means no
    // observable fields are tracked.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[2]
        , (CircleImageView) bindings[12]
        , (LinearLayout) bindings[6]
        , (FitTextView) bindings[13]
        , (RoundedImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (android.widget.TextView) bindings[17]
        , (LinearLayout) bindings[16]
        , (FitTextView) bindings[5]
        , (FitTextView) bindings[9]
        , (FitTextView) bindings[3]
        , (RoundedImageView) bindings[18]
        , (android.widget.RelativeLayout) bindings[1]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
        , (FitTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the tag the root view carried from the layout file; setRootTag then stores this
    // binding on root, so later bind calls on that view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Setting the flag to 1 keeps hasPendingBindings true until executeBindings runs.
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
    // Accepts any variable id and reports it as set without storing the value; nothing in
    // executeBindings reads variables.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only resets the flag. The field starts at all ones, invalidateAll in the constructor sets it
    // to 1, and this sets it to 0, after which hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
