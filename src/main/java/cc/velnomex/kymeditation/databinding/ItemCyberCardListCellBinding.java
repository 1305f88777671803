/*
 * Wraps the item_cyber_card_list_cell layout, exposing six of its views as final fields. It also
 * provides static helpers that inflate the layout or bind an existing tree built from it. Each
 * public overload without a component adds DataBindingUtil's default component and calls its
 * deprecated counterpart. That counterpart passes R.layout.item_cyber_card_list_cell to
 * ViewDataBinding, which constructs the concrete binding.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundTextView;

public abstract class ItemCyberCardListCellBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dashLine;

  @NonNull
  public final AppCompatImageView iconImg;

  @NonNull
  public final FitTextView itemName;

  @NonNull
  public final FitTextView itemValue;

  @NonNull
  public final RoundTextView testBtn;

  @NonNull
  public final LinearLayout valueView;

  /**
   * Subclasses must pass the views in this exact order: dashLine, iconImg, itemName, itemValue,
   * testBtn, valueView.
   */
  protected ItemCyberCardListCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View dashLine, AppCompatImageView iconImg, FitTextView itemName,
      FitTextView itemValue, RoundTextView testBtn, LinearLayout valueView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dashLine = dashLine;
    this.iconImg = iconImg;
    this.itemName = itemName;
    this.itemValue = itemValue;
    this.testBtn = testBtn;
    this.valueView = valueView;
  }

  @NonNull
  public static ItemCyberCardListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the new tree gets root's layout parameters but
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCyberCardListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the given component, or null, when inflating item_cyber_card_list_cell through
    // inflateInternal.
    return ViewDataBinding.<ItemCyberCardListCellBinding>inflateInternal(inflater, R.layout.item_cyber_card_list_cell, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCyberCardListCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the caller must add the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCyberCardListCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCyberCardListCellBinding>inflateInternal(inflater, R.layout.item_cyber_card_list_cell, null, false, component);
  }

  public static ItemCyberCardListCellBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from item_cyber_card_list_cell.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCyberCardListCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding's bind, which looks the binding up by this layout id.
    return (ItemCyberCardListCellBinding)bind(component, view, R.layout.item_cyber_card_list_cell);
  }
}
