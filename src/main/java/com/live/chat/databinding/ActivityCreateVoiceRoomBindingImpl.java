/*
 * Concrete binding for activity_create_voice_room, which has no variables and no observable
 * fields. It maps view ids to slots in a bindings array and casts each slot into the base class's
 * fields. It keeps a dirty flag that invalidation sets and executeBindings clears. With no binding
 * expressions, rebinding changes no view state.
 */
package com.live.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.chat.R;

public class ActivityCreateVoiceRoomBindingImpl extends ActivityCreateVoiceRoomBinding {

  /**
   * Null because no included layout needs its own binding.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.bgImg, 1);
    sViewsWithIds.put(R.id.contentLL, 2);
    sViewsWithIds.put(R.id.appTitleBar, 3);
    sViewsWithIds.put(R.id.roomTypeTitle, 4);
    sViewsWithIds.put(R.id.roomTypeFlowLayout, 5);
    sViewsWithIds.put(R.id.roomTitleTitle, 6);
    sViewsWithIds.put(R.id.roomTitleEdit, 7);
    sViewsWithIds.put(R.id.line, 8);
    sViewsWithIds.put(R.id.roomStartTimeTitle, 9);
    sViewsWithIds.put(R.id.startNow, 10);
    sViewsWithIds.put(R.id.startNowText, 11);
    sViewsWithIds.put(R.id.startAtTime, 12);
    sViewsWithIds.put(R.id.startAtTimeText, 13);
    sViewsWithIds.put(R.id.roomHelpSeatTitle, 14);
    sViewsWithIds.put(R.id.openSeatView, 15);
    sViewsWithIds.put(R.id.openSeatViewText, 16);
    sViewsWithIds.put(R.id.closeSeatView, 17);
    sViewsWithIds.put(R.id.closeSeatText, 18);
    sViewsWithIds.put(R.id.roomPayTitle, 19);
    sViewsWithIds.put(R.id.roomBackgroundTitle, 20);
    sViewsWithIds.put(R.id.imageBgsRecy, 21);
    sViewsWithIds.put(R.id.createRoom, 22);
    sViewsWithIds.put(R.id.createRoomText, 23);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public ActivityCreateVoiceRoomBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Array size 24 is the root plus the 23 views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }
  private ActivityCreateVoiceRoomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each index must match the static map. For example, appTitleBar is put at 3, so bindings[3]
    // is the first view argument. Local field count 0 means nothing is observed.
    super(bindingComponent, root, 0
        , (com.kotlin.ui.widget.AppTitleBar) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.kotlin.ui.widget.FitTextView) bindings[18]
        , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[2]
        , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[22]
        , (com.kotlin.ui.widget.FitTextView) bindings[23]
        , (androidx.recyclerview.widget.RecyclerView) bindings[21]
        , (android.view.View) bindings[8]
        , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[15]
        , (com.kotlin.ui.widget.FitTextView) bindings[16]
        , (com.live.chat.view.CreateVoiceRoomTitleView) bindings[20]
        , (com.live.chat.view.CreateVoiceRoomTitleView) bindings[14]
        , (com.live.chat.view.CreateVoiceRoomTitleView) bindings[19]
        , (com.live.chat.view.CreateVoiceRoomTitleView) bindings[9]
        , (com.kotlin.ui.widget.FitEditText) bindings[7]
        , (com.live.chat.view.CreateVoiceRoomTitleView) bindings[6]
        , (com.kotlin.ui.widget.FlowLayout) bindings[5]
        , (com.live.chat.view.CreateVoiceRoomTitleView) bindings[4]
        , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[12]
        , (com.kotlin.ui.widget.FitTextView) bindings[13]
        , (com.kotlin.ui.widget.roundview.RoundLinearLayout) bindings[10]
        , (com.kotlin.ui.widget.FitTextView) bindings[11]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the plain tag on the root layout view; setRootTag then records this binding on root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and requests a rebind, so executeBindings runs once after
    // construction.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Every read and write of mDirtyFlags holds this object's lock, so invalidation and
        // rebinding on different threads see a consistent value. Bit 1 is the single flag this
        // binding uses.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a rebind is still pending.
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
    // There are no observables, so field changes never trigger a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing the flags marks the rebind as done; there are no expressions to apply to views.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
