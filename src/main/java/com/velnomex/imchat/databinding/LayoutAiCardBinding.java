/*
 * Gives typed access to the views of layout_ai_card: an AICardGroupView, the FrameLayout app bar,
 * two AppCompatImageViews, a RoundFrameLayout, and the binding of the title bar layout included in
 * that bar. The inflate and bind factories create the concrete subclass from the layout id,
 * forwarding DataBindingUtil's default component when the caller supplies none. appBarLayout is a
 * binding rather than a view, so the title bar's own views are reached through it.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.AICardGroupView;
import com.kotlin.ui.databinding.LayoutAppTitleBarBinding;
import com.kotlin.ui.widget.roundview.RoundFrameLayout;

public abstract class LayoutAiCardBinding extends ViewDataBinding {
  @NonNull
  public final AICardGroupView aiCardGroupView;

  @NonNull
  public final FrameLayout appBar;

  /**
   * Built for the included layout_app_title_bar; the concrete subclass keeps it in step with this
   * binding.
   */
  @NonNull
  public final LayoutAppTitleBarBinding appBarLayout;

  @NonNull
  public final AppCompatImageView bgText;

  @NonNull
  public final RoundFrameLayout circleBg;

  @NonNull
  public final AppCompatImageView getCardBg;

  /**
   * The concrete subclass passes the views it found by slot, with the included binding already
   * created, and a _localFieldCount of 1 for that binding.
   */
  protected LayoutAiCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AICardGroupView aiCardGroupView, FrameLayout appBar, LayoutAppTitleBarBinding appBarLayout,
      AppCompatImageView bgText, RoundFrameLayout circleBg, AppCompatImageView getCardBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiCardGroupView = aiCardGroupView;
    this.appBar = appBar;
    this.appBarLayout = appBarLayout;
    this.bgText = bgText;
    this.circleBg = circleBg;
    this.getCardBg = getCardBg;
  }

  @NonNull
  public static LayoutAiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAiCardBinding>inflateInternal(inflater, R.layout.layout_ai_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAiCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: null parent, attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAiCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutAiCardBinding>inflateInternal(inflater, R.layout.layout_ai_card, null, false, component);
  }

  public static LayoutAiCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAiCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id chooses the binding built for the view, and the result is cast to this type.
    return (LayoutAiCardBinding)bind(component, view, R.layout.layout_ai_card);
  }
}
