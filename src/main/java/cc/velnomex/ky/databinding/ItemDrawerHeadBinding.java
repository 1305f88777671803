/*
 * Binds R.layout.item_drawer_head to typed fields for its divider, ivIcon and tvTitle views, the
 * same three ids and types the drawer body layout uses. Instances come only from the static
 * factories: inflate creates a new view tree and bind wraps an existing one. Each path without a
 * component argument supplies DataBindingUtil.getDefaultComponent() before ViewDataBinding
 * resolves the concrete class for the layout id.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

/**
 * Typed view holder for R.layout.item_drawer_head: one field for each view with an id.
 */
public abstract class ItemDrawerHeadBinding extends ViewDataBinding {
  /**
   * Declared as View rather than a subclass, so any view type in the layout fits this field.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvTitle;

  protected ItemDrawerHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, ImageView ivIcon, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemDrawerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawerHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDrawerHeadBinding>inflateInternal(inflater, R.layout.item_drawer_head, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawerHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawerHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false, so the caller adds the root view
    // itself.
    return ViewDataBinding.<ItemDrawerHeadBinding>inflateInternal(inflater, R.layout.item_drawer_head, null, false, component);
  }

  public static ItemDrawerHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrawerHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated item_drawer_head view instead of building a new tree.
    return (ItemDrawerHeadBinding)bind(component, view, R.layout.item_drawer_head);
  }
}
