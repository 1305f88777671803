/*
 * Exposes the four child views of the live audio item layout: image, order label, name and play
 * button. Each inflate overload ends in inflateInternal with R.layout.layout_item_live_audio, and
 * each bind overload ends in ViewDataBinding.bind with that id. The library creates the concrete
 * binding that is returned under this type. Overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class LayoutItemLiveAudioBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView audioImg;

  @NonNull
  public final FitTextView audioName;

  /**
   * Typed as a plain TextView, unlike the name field, so only TextView members are available on
   * it.
   */
  @NonNull
  public final TextView audioOrder;

  @NonNull
  public final AppCompatImageView audioPlayBtn;

  /**
   * The views arrive in parameter order (image, name, order, play button), which a subclass must
   * match whatever order the layout defines them in.
   */
  protected LayoutItemLiveAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView audioImg, FitTextView audioName, TextView audioOrder,
      AppCompatImageView audioPlayBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioImg = audioImg;
    this.audioName = audioName;
    this.audioOrder = audioOrder;
    this.audioPlayBtn = audioPlayBtn;
  }

  @NonNull
  public static LayoutItemLiveAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLiveAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item is added to root at once; list adapters usually pass false
    // and let the list attach it.
    return ViewDataBinding.<LayoutItemLiveAudioBinding>inflateInternal(inflater, R.layout.layout_item_live_audio, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemLiveAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLiveAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root has no parent layout parameters until
    // something adds it.
    return ViewDataBinding.<LayoutItemLiveAudioBinding>inflateInternal(inflater, R.layout.layout_item_live_audio, null, false, component);
  }

  public static LayoutItemLiveAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLiveAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout; the cast assumes the library returns the binding
    // registered for R.layout.layout_item_live_audio.
    return (LayoutItemLiveAudioBinding)bind(component, view, R.layout.layout_item_live_audio);
  }
}
