/*
 * Gives typed access to the fourteen id-bearing views of layout_chat_auto_buy: a RoundTextView, a
 * CheckBox, an AppCompatImageView, two LinearLayouts and nine FitTextViews. These include matching
 * private and public groups of price, price-unit, description and container views. An instance is
 * created either by inflating the layout or by binding a view that is already inflated. Both paths
 * run through ViewDataBinding, which builds the subclass that supplies every view to the protected
 * constructor. The fields are final, so they are set once per binding and never reassigned.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundTextView;
import com.live.chat.R;

public abstract class LayoutChatAutoBuyBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView buy;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final AppCompatImageView dismissImg;

  @NonNull
  public final FitTextView privateChatPrice;

  @NonNull
  public final FitTextView privateChatPriceUnit;

  @NonNull
  public final FitTextView privateDesc;

  @NonNull
  public final LinearLayout privateView;

  @NonNull
  public final FitTextView protocol;

  @NonNull
  public final FitTextView publicChatPrice;

  @NonNull
  public final FitTextView publicChatPriceUnit;

  @NonNull
  public final FitTextView publicDesc;

  @NonNull
  public final LinearLayout publicView;

  @NonNull
  public final FitTextView ruleText;

  @NonNull
  public final FitTextView ylbNum;

  /**
   * Takes fourteen views in a fixed order, and the subclass passes its array slots 1 to 14 in the
   * same order. Many neighbouring parameters share the FitTextView type, so a reordering would
   * compile and silently swap fields, for example privateChatPrice with privateChatPriceUnit.
   */
  protected LayoutChatAutoBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView buy,
      CheckBox checkBox,
      AppCompatImageView dismissImg,
      FitTextView privateChatPrice,
      FitTextView privateChatPriceUnit,
      FitTextView privateDesc,
      LinearLayout privateView,
      FitTextView protocol,
      FitTextView publicChatPrice,
      FitTextView publicChatPriceUnit,
      FitTextView publicDesc,
      LinearLayout publicView,
      FitTextView ruleText,
      FitTextView ylbNum) {
    // The base constructor runs before the fields are assigned, so the view fields are still unset
    // while it runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.buy = buy;
    this.checkBox = checkBox;
    this.dismissImg = dismissImg;
    this.privateChatPrice = privateChatPrice;
    this.privateChatPriceUnit = privateChatPriceUnit;
    this.privateDesc = privateDesc;
    this.privateView = privateView;
    this.protocol = protocol;
    this.publicChatPrice = publicChatPrice;
    this.publicChatPriceUnit = publicChatPriceUnit;
    this.publicDesc = publicDesc;
    this.publicView = publicView;
    this.ruleText = ruleText;
    this.ylbNum = ylbNum;
  }

  @NonNull
  public static LayoutChatAutoBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form fills in the default component and delegates to the deprecated
    // four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatAutoBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout and returns the binding built for this layout id. With
    // attachToRoot true, the new tree is also added to root.
    return ViewDataBinding.<LayoutChatAutoBuyBinding>inflateInternal(inflater, R.layout.layout_chat_auto_buy, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutChatAutoBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutChatAutoBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent with attachToRoot false, so the new view carries no container layout
    // parameters.
    return ViewDataBinding.<LayoutChatAutoBuyBinding>inflateInternal(inflater, R.layout.layout_chat_auto_buy, null, false, component);
  }

  public static LayoutChatAutoBuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutChatAutoBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view tree inflated from layout_chat_auto_buy. The cast narrows the general
    // ViewDataBinding result to this type.
    return (LayoutChatAutoBuyBinding)bind(component, view, R.layout.layout_chat_auto_buy);
  }
}
