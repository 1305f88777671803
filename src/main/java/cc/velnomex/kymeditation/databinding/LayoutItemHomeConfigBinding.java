/*
 * Gives typed access to the two views of the layout_item_home_config layout resource, an icon
 * image and a text view. The inflate methods create a new tree and the bind methods wrap an
 * existing one, both through ViewDataBinding, which returns a concrete subclass. That subclass
 * supplies the views to the protected constructor, which stores them in final fields. Overloads
 * without a component argument use DataBindingUtil.getDefaultComponent().
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutItemHomeConfigBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView iconImg;

  @NonNull
  public final FitTextView itemText;

  /**
   * Each view is assigned once, by position, and LayoutItemHomeConfigBindingImpl passes 0 for
   * _localFieldCount.
   */
  protected LayoutItemHomeConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView iconImg, FitTextView itemText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImg = iconImg;
    this.itemText = itemText;
  }

  @NonNull
  public static LayoutItemHomeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the item to root. With false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHomeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemHomeConfigBinding>inflateInternal(inflater, R.layout.layout_item_home_config, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemHomeConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemHomeConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the item is returned unattached and without a container's layout
    // parameters.
    return ViewDataBinding.<LayoutItemHomeConfigBinding>inflateInternal(inflater, R.layout.layout_item_home_config, null, false, component);
  }

  public static LayoutItemHomeConfigBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemHomeConfigBinding bind(@NonNull View view, @Nullable Object component) {
    // view has to be the root of a tree inflated from layout_item_home_config, since that id goes
    // to the base bind and the result is cast to this type.
    return (LayoutItemHomeConfigBinding)bind(component, view, R.layout.layout_item_home_config);
  }
}
