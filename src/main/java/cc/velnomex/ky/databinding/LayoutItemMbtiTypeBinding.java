/*
 * Gives typed access to the two views with ids in layout_item_mbti_type: the round text view with
 * the type name and the selected-state icon. Each inflate and bind overload ends in
 * ViewDataBinding, which inflates or maps the layout and returns this binding type. Overloads
 * without a component pass DataBindingUtil's default component. The fields are set once in the
 * constructor.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.kotlin.ui.widget.roundview.RoundTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatImageView;

import cc.velnomex.ky.R;

/**
 * Typed view holder for R.layout.layout_item_mbti_type: one field for each view with an id.
 */
public abstract class LayoutItemMbtiTypeBinding extends ViewDataBinding {
  @NonNull
  public final RoundTextView mbtiTypeText;

  @NonNull
  public final AppCompatImageView selectedIcon;

  /**
   * The implementation passes 0 as _localFieldCount and the views it found by id, text first and
   * icon second.
   */
  protected LayoutItemMbtiTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundTextView mbtiTypeText, AppCompatImageView selectedIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mbtiTypeText = mbtiTypeText;
    this.selectedIcon = selectedIcon;
  }

  @NonNull
  public static LayoutItemMbtiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the item is added to root. With false, root only supplies layout
    // params, which a list adapter needs before it adds the item itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemMbtiTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemMbtiTypeBinding>inflateInternal(inflater, R.layout.layout_item_mbti_type, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemMbtiTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemMbtiTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes take effect only when a caller adds it
    // somewhere.
    return ViewDataBinding.<LayoutItemMbtiTypeBinding>inflateInternal(inflater, R.layout.layout_item_mbti_type, null, false, component);
  }

  public static LayoutItemMbtiTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemMbtiTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated layout_item_mbti_type. The layout id
    // selects this binding type for the cast.
    return (LayoutItemMbtiTypeBinding)bind(component, view, R.layout.layout_item_mbti_type);
  }
}
