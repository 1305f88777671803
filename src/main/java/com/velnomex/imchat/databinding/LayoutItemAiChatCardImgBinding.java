/*
 * Declares the binding for a chat item layout with a card image, a LinearLayout content area and a
 * header view, each exposed as a final public field. The static inflate methods inflate the item
 * layout and return its binding, and bind wraps a view already inflated from it. The overloads
 * without a component obtain the default one and delegate to the deprecated overloads that accept
 * it.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.IMHeaderView;

public abstract class LayoutItemAiChatCardImgBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView cardImg;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final IMHeaderView imHeaderView;

  /**
   * A subclass passes the three views in this order: card image, content view, then header.
   */
  protected LayoutItemAiChatCardImgBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView cardImg,
      LinearLayout contentView,
      IMHeaderView imHeaderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImg = cardImg;
    this.contentView = contentView;
    this.imHeaderView = imHeaderView;
  }

  @NonNull
  public static LayoutItemAiChatCardImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAiChatCardImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the item view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<LayoutItemAiChatCardImgBinding>inflateInternal(inflater, R.layout.layout_item_ai_chat_card_img, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemAiChatCardImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemAiChatCardImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and returns a detached item view.
    return ViewDataBinding.<LayoutItemAiChatCardImgBinding>inflateInternal(inflater, R.layout.layout_item_ai_chat_card_img, null, false, component);
  }

  public static LayoutItemAiChatCardImgBinding bind(@NonNull View view) {
    // Uses the default component, like the plain inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemAiChatCardImgBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view inflated from this item layout and casts it to this type.
    return (LayoutItemAiChatCardImgBinding)bind(component, view, R.layout.layout_item_ai_chat_card_img);
  }
}
