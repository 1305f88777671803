/*
 * Gives typed access to the single AIAnimCardView in layout_ai_anim_card_with_text and creates
 * bindings for that layout. Each inflate overload without a component argument looks up
 * DataBindingUtil's default component, which may be null, and forwards to the overload that takes
 * one. Those overloads call inflateInternal with the layout id, which builds the concrete subclass
 * that fills the field. bind attaches to a view tree that is already inflated instead of creating
 * one.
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
import com.velnomex.imchat.widget.AIAnimCardView;

public abstract class LayoutAiAnimCardWithTextBinding extends ViewDataBinding {
  @NonNull
  public final AIAnimCardView aiAnimCardView;

  /**
   * Called from the concrete subclass with the view already found; _localFieldCount sizes the base
   * class's table of observed fields, and the concrete subclass passes zero.
   */
  protected LayoutAiAnimCardWithTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AIAnimCardView aiAnimCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiAnimCardView = aiAnimCardView;
  }

  @NonNull
  public static LayoutAiAnimCardWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiAnimCardWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAiAnimCardWithTextBinding>inflateInternal(inflater, R.layout.layout_ai_anim_card_with_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAiAnimCardWithTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiAnimCardWithTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAiAnimCardWithTextBinding>inflateInternal(inflater, R.layout.layout_ai_anim_card_with_text, null, false, component);
  }

  public static LayoutAiAnimCardWithTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiAnimCardWithTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id chooses the binding built for the view, and the result is cast to this type.
    return (LayoutAiAnimCardWithTextBinding)bind(component, view, R.layout.layout_ai_anim_card_with_text);
  }
}
