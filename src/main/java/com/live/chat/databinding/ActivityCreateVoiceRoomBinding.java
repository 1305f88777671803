/*
 * Typed access to the views of the activity_create_voice_room layout. Each view with an id is a
 * final public field on an abstract ViewDataBinding. A concrete subclass locates the views and
 * passes them all, positionally, to the protected constructor. The static inflate overloads call
 * ViewDataBinding.inflateInternal with this layout id, and bind wraps an already inflated view
 * tree. Overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.ui.widget.AppTitleBar;
import com.kotlin.ui.widget.FitEditText;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.FlowLayout;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.live.chat.R;
import com.live.chat.view.CreateVoiceRoomTitleView;

/**
 * Abstract because a subclass must find the views and supply the binding logic (dirty flags,
 * executeBindings). This class only holds the references.
 */
public abstract class ActivityCreateVoiceRoomBinding extends ViewDataBinding {
  @NonNull
  public final AppTitleBar appTitleBar;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final FitTextView closeSeatText;

  @NonNull
  public final RoundLinearLayout closeSeatView;

  @NonNull
  public final LinearLayout contentLL;

  @NonNull
  public final RoundLinearLayout createRoom;

  @NonNull
  public final FitTextView createRoomText;

  @NonNull
  public final RecyclerView imageBgsRecy;

  @NonNull
  public final View line;

  @NonNull
  public final RoundLinearLayout openSeatView;

  @NonNull
  public final FitTextView openSeatViewText;

  @NonNull
  public final CreateVoiceRoomTitleView roomBackgroundTitle;

  @NonNull
  public final CreateVoiceRoomTitleView roomHelpSeatTitle;

  @NonNull
  public final CreateVoiceRoomTitleView roomPayTitle;

  @NonNull
  public final CreateVoiceRoomTitleView roomStartTimeTitle;

  /**
   * The one editable field here: the room title text typed by the user is read from this view.
   */
  @NonNull
  public final FitEditText roomTitleEdit;

  @NonNull
  public final CreateVoiceRoomTitleView roomTitleTitle;

  @NonNull
  public final FlowLayout roomTypeFlowLayout;

  @NonNull
  public final CreateVoiceRoomTitleView roomTypeTitle;

  @NonNull
  public final RoundLinearLayout startAtTime;

  @NonNull
  public final FitTextView startAtTimeText;

  @NonNull
  public final RoundLinearLayout startNow;

  @NonNull
  public final FitTextView startNowText;

  /**
   * Arguments are positional and listed alphabetically by field name, so a subclass must pass
   * views in exactly this order. _localFieldCount is the number of observable fields tracked, and
   * the subclass passes 0.
   */
  protected ActivityCreateVoiceRoomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppTitleBar appTitleBar, AppCompatImageView bgImg,
      FitTextView closeSeatText, RoundLinearLayout closeSeatView, LinearLayout contentLL,
      RoundLinearLayout createRoom, FitTextView createRoomText, RecyclerView imageBgsRecy,
      View line, RoundLinearLayout openSeatView, FitTextView openSeatViewText,
      CreateVoiceRoomTitleView roomBackgroundTitle, CreateVoiceRoomTitleView roomHelpSeatTitle,
      CreateVoiceRoomTitleView roomPayTitle, CreateVoiceRoomTitleView roomStartTimeTitle,
      FitEditText roomTitleEdit, CreateVoiceRoomTitleView roomTitleTitle,
      FlowLayout roomTypeFlowLayout, CreateVoiceRoomTitleView roomTypeTitle,
      RoundLinearLayout startAtTime, FitTextView startAtTimeText, RoundLinearLayout startNow,
      FitTextView startNowText) {
    // The base class must be initialised first; it records the root view and sizes its tracking
    // for local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.appTitleBar = appTitleBar;
    this.bgImg = bgImg;
    this.closeSeatText = closeSeatText;
    this.closeSeatView = closeSeatView;
    this.contentLL = contentLL;
    this.createRoom = createRoom;
    this.createRoomText = createRoomText;
    this.imageBgsRecy = imageBgsRecy;
    this.line = line;
    this.openSeatView = openSeatView;
    this.openSeatViewText = openSeatViewText;
    this.roomBackgroundTitle = roomBackgroundTitle;
    this.roomHelpSeatTitle = roomHelpSeatTitle;
    this.roomPayTitle = roomPayTitle;
    this.roomStartTimeTitle = roomStartTimeTitle;
    this.roomTitleEdit = roomTitleEdit;
    this.roomTitleTitle = roomTitleTitle;
    this.roomTypeFlowLayout = roomTypeFlowLayout;
    this.roomTypeTitle = roomTypeTitle;
    this.startAtTime = startAtTime;
    this.startAtTimeText = startAtTimeText;
    this.startNow = startNow;
    this.startNowText = startNowText;
  }

  /**
   * Inflates with no parent and does not attach, using the default binding component.
   */
  @NonNull
  public static ActivityCreateVoiceRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // With a null root and attachToRoot false, LayoutInflater ignores the layout params of the
    // layout's outer element until the view is added to a parent.
    return ViewDataBinding.<ActivityCreateVoiceRoomBinding>inflateInternal(inflater, R.layout.activity_create_voice_room, null, false, component);
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate. Passing a root lets the outer
   * element's layout params apply.
   */
  @NonNull
  public static ActivityCreateVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static ActivityCreateVoiceRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCreateVoiceRoomBinding>inflateInternal(inflater, R.layout.activity_create_voice_room, root, attachToRoot, component);
  }

  /**
   * For a view tree already inflated from this layout; no new views are created.
   */
  public static ActivityCreateVoiceRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityCreateVoiceRoomBinding bind(@NonNull View view, Object component) {
    // The layout id tells the data binding mapper which binding class to create. The cast is
    // needed because the base bind returns ViewDataBinding.
    return (ActivityCreateVoiceRoomBinding)bind(component, view, R.layout.activity_create_voice_room);
  }
}
