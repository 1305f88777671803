/*
 * Exposes the card layout that nests a back card binding and a front card binding, and offers
 * entry points that inflate it or wrap an existing view. Each inflate overload without a component
 * forwards the default component to the matching deprecated overload, which inflates the layout
 * through inflateInternal. bind works the same way for a view that is already inflated. A subclass
 * constructor hands in the two included bindings, and they are never reassigned.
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

public abstract class LayoutAiAnimCardViewBinding extends ViewDataBinding {
  @NonNull
  public final LayoutAiAnimCardBackBinding back;

  @NonNull
  public final LayoutAiAnimCardFrontBinding front;

  /**
   * The local field count lets a subclass reserve slots for observing the two included bindings.
   */
  protected LayoutAiAnimCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAiAnimCardBackBinding back,
      LayoutAiAnimCardFrontBinding front) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.front = front;
  }

  @NonNull
  public static LayoutAiAnimCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiAnimCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<LayoutAiAnimCardViewBinding>inflateInternal(inflater, R.layout.layout_ai_anim_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAiAnimCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiAnimCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent, so the inflated root gets no parent layout parameters and stays
    // detached.
    return ViewDataBinding.<LayoutAiAnimCardViewBinding>inflateInternal(inflater, R.layout.layout_ai_anim_card_view, null, false, component);
  }

  public static LayoutAiAnimCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiAnimCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from this layout, then narrows it
    // to this type.
    return (LayoutAiAnimCardViewBinding)bind(component, view, R.layout.layout_ai_anim_card_view);
  }
}
