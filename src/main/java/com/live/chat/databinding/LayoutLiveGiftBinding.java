/*
 * Typed access to the gift layout: a coin label, a gift RecyclerView, a recharge button, a send
 * button and a LinearLayout with the id rootView. LayoutLiveGiftBindingImpl finds these views and
 * passes them to the protected constructor in declaration order. inflate builds the tree from
 * layout_live_gift, and bind wraps an existing one; overloads that omit a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundTextView;
import com.live.chat.R;

public abstract class LayoutLiveGiftBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView coinNum;

  @NonNull
  public final RecyclerView liveGiftRecy;

  @NonNull
  public final FitTextView rechargeBtn;

  /**
   * The inner LinearLayout with id rootView; getRoot() returns the outer view, which
   * LayoutLiveGiftBindingImpl casts to FrameLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundTextView sendGiftBtn;

  /**
   * coinNum and rechargeBtn are both FitTextView, so swapping them would still compile but mix up
   * the views; order must match the subclass's slots 1 to 5.
   */
  protected LayoutLiveGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView coinNum,
      RecyclerView liveGiftRecy,
      FitTextView rechargeBtn,
      LinearLayout rootView,
      RoundTextView sendGiftBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinNum = coinNum;
    this.liveGiftRecy = liveGiftRecy;
    this.rechargeBtn = rechargeBtn;
    this.rootView = rootView;
    this.sendGiftBtn = sendGiftBtn;
  }

  @NonNull
  public static LayoutLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view under root; false only borrows root's layout parameters.
    return ViewDataBinding.<LayoutLiveGiftBinding>inflateInternal(inflater, R.layout.layout_live_gift, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutLiveGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Builds the view unattached and without container layout parameters.
    return ViewDataBinding.<LayoutLiveGiftBinding>inflateInternal(inflater, R.layout.layout_live_gift, null, false, component);
  }

  public static LayoutLiveGiftBinding bind(@NonNull View view) {
    // Default-component form of bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of layout_live_gift for the cast to hold.
    return (LayoutLiveGiftBinding)bind(component, view, R.layout.layout_live_gift);
  }
}
