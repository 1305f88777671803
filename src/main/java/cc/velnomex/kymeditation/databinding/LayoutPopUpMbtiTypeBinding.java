/*
 * Abstract binding for layout_pop_up_mbti_type. It exposes the layout's three item TextViews and
 * two line Views as final fields, which the constructor sets once. Static inflate and bind helpers
 * create or find the binding. Each helper without a component passes DataBindingUtil's default one
 * to its deprecated overload, which calls inflateInternal or bind with this layout's id. The
 * concrete subclass supplies the views.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

import android.view.View;
import android.widget.TextView;

public abstract class LayoutPopUpMbtiTypeBinding extends ViewDataBinding {
  @NonNull
  public final TextView loveItem;

  @NonNull
  public final View loveItemLine;

  @NonNull
  public final TextView personnalItem;

  @NonNull
  public final View personnalItemLine;

  @NonNull
  public final TextView professionItem;

  /**
   * Views arrive in name order, loveItem, loveItemLine, personnalItem, personnalItemLine, professionItem. A subclass must pass them positionally in
   * that order.
   */
  protected LayoutPopUpMbtiTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView loveItem, View loveItemLine, TextView personnalItem, View personnalItemLine, TextView professionItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loveItem = loveItem;
    this.loveItemLine = loveItemLine;
    this.personnalItem = personnalItem;
    this.personnalItemLine = personnalItemLine;
    this.professionItem = professionItem;
  }

  @NonNull
  public static LayoutPopUpMbtiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root; root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPopUpMbtiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPopUpMbtiTypeBinding>inflateInternal(inflater, R.layout.layout_pop_up_mbti_type, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPopUpMbtiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPopUpMbtiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attaching: the new view has no parent, and its top-level layout_
    // attributes are not applied.
    return ViewDataBinding.<LayoutPopUpMbtiTypeBinding>inflateInternal(inflater, R.layout.layout_pop_up_mbti_type, null, false, component);
  }

  /**
   * The view must come from layout_pop_up_mbti_type; the result is typed as this class, so callers
   * reach the fields directly.
   */
  public static LayoutPopUpMbtiTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPopUpMbtiTypeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds the binding by this layout id; the cast narrows its generic result.
    return (LayoutPopUpMbtiTypeBinding)bind(component, view, R.layout.layout_pop_up_mbti_type);
  }
}
