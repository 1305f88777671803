/*
 * Typed access to the audio list layout, whose two view fields are a dismiss image and a
 * RecyclerView. LayoutLiveAudioListBindingImpl finds both views and passes them up through the
 * protected constructor. inflate builds new views from layout_live_audio_list, bind wraps views
 * already inflated from it, and overloads that omit a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.chat.R;

public abstract class LayoutLiveAudioListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dismiss;

  @NonNull
  public final RecyclerView liveAudioRecy;

  /**
   * dismiss comes before liveAudioRecy; the subclass passes its slots 1 and 2 in that order.
   */
  protected LayoutLiveAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dismiss,
      RecyclerView liveAudioRecy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismiss = dismiss;
    this.liveAudioRecy = liveAudioRecy;
  }

  @NonNull
  public static LayoutLiveAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view under root; false only borrows root's layout parameters.
    return ViewDataBinding.<LayoutLiveAudioListBinding>inflateInternal(inflater, R.layout.layout_live_audio_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveAudioListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveAudioListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view unattached, with no parent layout parameters.
    return ViewDataBinding.<LayoutLiveAudioListBinding>inflateInternal(inflater, R.layout.layout_live_audio_list, null, false, component);
  }

  public static LayoutLiveAudioListBinding bind(@NonNull View view) {
    // Uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveAudioListBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_live_audio_list for the cast to hold.
    return (LayoutLiveAudioListBinding)bind(component, view, R.layout.layout_live_audio_list);
  }
}
