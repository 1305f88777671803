/*
 * Binding for layout_ai_anim_card_front, which exposes no view fields and no variables. It only
 * lets callers inflate or bind that layout through the data-binding library and reach its root.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with the layout ID, and bind
 * attaches to a view of that layout that is already inflated.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public abstract class LayoutAiAnimCardFrontBinding extends ViewDataBinding {
  /**
   * Takes no views; it only passes the component, the root and the observed-field count on to
   * ViewDataBinding.
   */
  protected LayoutAiAnimCardFrontBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutAiAnimCardFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiAnimCardFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutAiAnimCardFrontBinding>inflateInternal(inflater, R.layout.layout_ai_anim_card_front, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAiAnimCardFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiAnimCardFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAiAnimCardFrontBinding>inflateInternal(inflater, R.layout.layout_ai_anim_card_front, null, false, component);
  }

  public static LayoutAiAnimCardFrontBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiAnimCardFrontBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of layout_ai_anim_card_front; the generic result is cast to this
    // type.
    return (LayoutAiAnimCardFrontBinding)bind(component, view, R.layout.layout_ai_anim_card_front);
  }
}
