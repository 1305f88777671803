/*
 * Exposes the five id-bearing views of layout_buy_service_confirm_dialog as final public fields:
 * two RoundTextView buttons, a CheckBox and two FitTextViews. Instances come from inflate, which
 * creates the view tree, or from bind, which wraps a tree that already exists. In both cases
 * ViewDataBinding builds the subclass, and the subclass passes the located views to the protected
 * constructor. The component-free overloads pass DataBindingUtil's default component on to the
 * deprecated overloads.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundTextView;
import com.live.chat.R;

public abstract class LayoutBuyServiceConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView buyBtn;

  @NonNull
  public final RoundTextView cancel;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final FitTextView desc;

  @NonNull
  public final FitTextView urlLink;

  /**
   * The views arrive in the order buyBtn, cancel, checkbox, desc, urlLink. The subclass must pass
   * them in exactly this order, because neighbouring parameters of the same type would not catch a
   * swap.
   */
  protected LayoutBuyServiceConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundTextView buyBtn,
      RoundTextView cancel,
      CheckBox checkbox,
      FitTextView desc,
      FitTextView urlLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buyBtn = buyBtn;
    this.cancel = cancel;
    this.checkbox = checkbox;
    this.desc = desc;
    this.urlLink = urlLink;
  }

  @NonNull
  public static LayoutBuyServiceConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or only takes layout parameters
    // from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBuyServiceConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and construction of the binding both happen inside ViewDataBinding, keyed by this
    // layout id.
    return ViewDataBinding.<LayoutBuyServiceConfirmDialogBinding>inflateInternal(inflater, R.layout.layout_buy_service_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBuyServiceConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBuyServiceConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller places getRoot() into a container itself.
    return ViewDataBinding.<LayoutBuyServiceConfirmDialogBinding>inflateInternal(inflater, R.layout.layout_buy_service_confirm_dialog, null, false, component);
  }

  public static LayoutBuyServiceConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBuyServiceConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view's tree must come from layout_buy_service_confirm_dialog for this layout id to
    // describe it. The cast only narrows the general binding returned.
    return (LayoutBuyServiceConfirmDialogBinding)bind(component, view, R.layout.layout_buy_service_confirm_dialog);
  }
}
