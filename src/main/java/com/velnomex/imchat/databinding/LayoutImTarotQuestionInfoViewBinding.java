/*
 * Declares the binding for a tarot question info layout whose one named view is a LinearLayout
 * card list. The static inflate methods build the layout and return its binding, and bind wraps a
 * view already inflated from it. Overloads without a component fetch the default one and call the
 * deprecated overloads that take it.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public abstract class LayoutImTarotQuestionInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cardListView;

  /**
   * The card list comes from slot 1 of the subclass's mapping.
   */
  protected LayoutImTarotQuestionInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cardListView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardListView = cardListView;
  }

  @NonNull
  public static LayoutImTarotQuestionInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImTarotQuestionInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only provides layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<LayoutImTarotQuestionInfoViewBinding>inflateInternal(inflater, R.layout.layout_im_tarot_question_info_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImTarotQuestionInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImTarotQuestionInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<LayoutImTarotQuestionInfoViewBinding>inflateInternal(inflater, R.layout.layout_im_tarot_question_info_view, null, false, component);
  }

  public static LayoutImTarotQuestionInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImTarotQuestionInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found or created for the view to this layout's type.
    return (LayoutImTarotQuestionInfoViewBinding)bind(component, view, R.layout.layout_im_tarot_question_info_view);
  }
}
