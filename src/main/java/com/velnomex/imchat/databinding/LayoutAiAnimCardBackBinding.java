/*
 * Gives typed access to the four views of the layout_ai_anim_card_back layout, two images and two
 * text views, held as final fields. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout's ID, and bind attaches to a view of that
 * layout that is already inflated. So instances come from the data-binding library, not from a
 * direct constructor call, and LayoutAiAnimCardBackBindingImpl supplies the views.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.velnomex.imchat.R;

public abstract class LayoutAiAnimCardBackBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView blurImg;

  @NonNull
  public final AppCompatImageView cardImg;

  @NonNull
  public final FitTextView cardName;

  @NonNull
  public final FitTextView cardPostion;

  /**
   * The subclass finds the views and passes them in. _localFieldCount is the number of observed
   * fields, which the subclass passes as 0.
   */
  protected LayoutAiAnimCardBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView blurImg,
      AppCompatImageView cardImg,
      FitTextView cardName,
      FitTextView cardPostion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurImg = blurImg;
    this.cardImg = cardImg;
    this.cardName = cardName;
    this.cardPostion = cardPostion;
  }

  @NonNull
  public static LayoutAiAnimCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in the app's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiAnimCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAiAnimCardBackBinding>inflateInternal(inflater, R.layout.layout_ai_anim_card_back, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAiAnimCardBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiAnimCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root is inflated without a container's layout params and is not
    // attached to anything.
    return ViewDataBinding.<LayoutAiAnimCardBackBinding>inflateInternal(inflater, R.layout.layout_ai_anim_card_back, null, false, component);
  }

  public static LayoutAiAnimCardBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiAnimCardBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout; the library's bind returns a plain
    // ViewDataBinding, which is cast here.
    return (LayoutAiAnimCardBackBinding)bind(component, view, R.layout.layout_ai_anim_card_back);
  }
}
