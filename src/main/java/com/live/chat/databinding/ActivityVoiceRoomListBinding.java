/*
 * Holds the room list screen's views as public final fields and offers inflate and bind factories
 * for activity_voice_room_list. Every inflate overload ends in inflateInternal with that layout
 * id. The overloads without a component argument pass DataBindingUtil's default component. bind
 * wraps a view that is already inflated instead of inflating a new one. The fields are set once in
 * the constructor and keep those views for the binding's lifetime.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.dalnotra.kotlin.widget.MyScrollView;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.FlowLayout;
import com.kotlin.ui.widget.indicator.MIndicator;
import com.live.chat.R;

public abstract class ActivityVoiceRoomListBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout flowLayout;

  @NonNull
  public final MIndicator magicIndicator;

  @NonNull
  public final MIndicator magicIndicator2;

  @NonNull
  public final MyScrollView myscroll;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final FitTextView roomDesc;

  /**
   * The concrete subclass passes the views in this parameter order. _localFieldCount goes straight
   * to ViewDataBinding as the number of observed fields.
   */
  protected ActivityVoiceRoomListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout flowLayout,
      MIndicator magicIndicator,
      MIndicator magicIndicator2,
      MyScrollView myscroll,
      ViewPager pager,
      FitTextView roomDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flowLayout = flowLayout;
    this.magicIndicator = magicIndicator;
    this.magicIndicator2 = magicIndicator2;
    this.myscroll = myscroll;
    this.pager = pager;
    this.roomDesc = roomDesc;
  }

  @NonNull
  public static ActivityVoiceRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params, and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityVoiceRoomListBinding>inflateInternal(inflater, R.layout.activity_voice_room_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVoiceRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and no attach, so the returned root view is detached until the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVoiceRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVoiceRoomListBinding>inflateInternal(inflater, R.layout.activity_voice_room_list, null, false, component);
  }

  public static ActivityVoiceRoomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVoiceRoomListBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an activity_voice_room_list layout, since the result is cast to
    // this class.
    return (ActivityVoiceRoomListBinding)bind(component, view, R.layout.activity_voice_room_list);
  }
}
