/*
 * Wraps the fragment_voice_room_list layout, whose only referenced view is a RecyclerView, and
 * offers inflate and bind factories. A concrete subclass locates the RecyclerView and hands it to
 * the protected constructor.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.chat.R;

public abstract class FragmentVoiceRoomListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * _localFieldCount is the number of observable fields the base class watches for this binding.
   */
  protected FragmentVoiceRoomListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentVoiceRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, null unless DataBindingUtil.setDefaultComponent installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoiceRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root, while false uses root only for the top view's
    // layout parameters.
    return ViewDataBinding.<FragmentVoiceRoomListBinding>inflateInternal(inflater, R.layout.fragment_voice_room_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVoiceRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVoiceRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the tree comes back detached and the top view has no layout parameters until
    // added.
    return ViewDataBinding.<FragmentVoiceRoomListBinding>inflateInternal(inflater, R.layout.fragment_voice_room_list, null, false, component);
  }

  public static FragmentVoiceRoomListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVoiceRoomListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class that reads the view, so the view is expected to be the
    // root of fragment_voice_room_list.
    return (FragmentVoiceRoomListBinding)bind(component, view, R.layout.fragment_voice_room_list);
  }
}
