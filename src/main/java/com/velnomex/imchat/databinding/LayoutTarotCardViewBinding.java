/*
 * Abstract typed view holder for R.layout.layout_tarot_card_view that keeps the card image and two
 * FitTextViews as final fields. Its static inflate and bind methods all end in the data binding
 * library, which builds the concrete subclass for this layout id. The overloads without a
 * component use DataBindingUtil's default component.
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

public abstract class LayoutTarotCardViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cardImg;

  @NonNull
  public final FitTextView cardName;

  @NonNull
  public final FitTextView cardRevert;

  protected LayoutTarotCardViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cardImg,
      FitTextView cardName,
      FitTextView cardRevert) {
    // _localFieldCount is passed straight to the base, which sizes its table of observed fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImg = cardImg;
    this.cardName = cardName;
    this.cardRevert = cardRevert;
  }

  @NonNull
  public static LayoutTarotCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTarotCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding created for the inflated view.
    return ViewDataBinding.<LayoutTarotCardViewBinding>inflateInternal(inflater, R.layout.layout_tarot_card_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTarotCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTarotCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false returns the card as a detached view that the caller must add
    // to a hierarchy.
    return ViewDataBinding.<LayoutTarotCardViewBinding>inflateInternal(inflater, R.layout.layout_tarot_card_view, null, false, component);
  }

  public static LayoutTarotCardViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTarotCardViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds for a view inflated from this layout, since the layout id picks this binding
    // class.
    return (LayoutTarotCardViewBinding)bind(component, view, R.layout.layout_tarot_card_view);
  }
}
