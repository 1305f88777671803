/*
 * Declares typed references to the share item layout's text label and icon, along with static ways
 * to obtain a binding for it. Every inflate overload reaches inflateInternal with
 * R.layout.layout_share_item_view, and the overloads without a component argument pass
 * DataBindingUtil's default component. bind wraps a view of that layout that already exists, and
 * the concrete subclass fills both fields.
 */
package cc.velnomex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.share.R;

import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutShareItemViewBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView shareChannelText;

  @NonNull
  public final AppCompatImageView shareImg;

  /**
   * The label and the icon have different types, so swapping the two arguments fails to compile.
   */
  protected LayoutShareItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitTextView shareChannelText, AppCompatImageView shareImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareChannelText = shareChannelText;
    this.shareImg = shareImg;
  }

  @NonNull
  public static LayoutShareItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareItemViewBinding>inflateInternal(inflater, R.layout.layout_share_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so layout params that a parent would supply do not apply.
    return ViewDataBinding.<LayoutShareItemViewBinding>inflateInternal(inflater, R.layout.layout_share_item_view, null, false, component);
  }

  public static LayoutShareItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareItemViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of layout_share_item_view.
    return (LayoutShareItemViewBinding)bind(component, view, R.layout.layout_share_item_view);
  }
}
