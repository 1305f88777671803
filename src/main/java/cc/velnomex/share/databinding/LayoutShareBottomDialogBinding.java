/*
 * Declares typed references to the share bottom dialog's root, its rounded channel container, its
 * image, its dismiss icon and its three share items, along with static ways to obtain the binding.
 * Every inflate overload ends in inflateInternal with R.layout.layout_share_bottom_dialog, and
 * bind wraps an already inflated view of that layout. The overloads without a component argument
 * pass DataBindingUtil's default component. The concrete subclass supplies the views from the
 * inflated hierarchy.
 */
package cc.velnomex.share.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.share.R;
import cc.velnomex.share.view.ShareItemView;

import com.kotlin.ui.widget.roundview.RoundLinearLayout;

public abstract class LayoutShareBottomDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dismissImg;

  /**
   * rootView is the layout's root itself, filled from slot 0, so it is the same view the binding
   * holds as its root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundLinearLayout shareChannelView;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final ShareItemView shareItem1;

  @NonNull
  public final ShareItemView shareItem2;

  @NonNull
  public final ShareItemView shareItem3;

  /**
   * All seven views are stored unchanged, in the order received. Three parameters share the
   * ShareItemView type and two share AppCompatImageView, so swapped arguments would still compile.
   */
  protected LayoutShareBottomDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dismissImg, RelativeLayout rootView,
      RoundLinearLayout shareChannelView, AppCompatImageView shareImage, ShareItemView shareItem1,
      ShareItemView shareItem2, ShareItemView shareItem3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissImg = dismissImg;
    this.rootView = rootView;
    this.shareChannelView = shareChannelView;
    this.shareImage = shareImage;
    this.shareItem1 = shareItem1;
    this.shareItem2 = shareItem2;
    this.shareItem3 = shareItem3;
  }

  @NonNull
  public static LayoutShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareBottomDialogBinding>inflateInternal(inflater, R.layout.layout_share_bottom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is never attached, so layout params that a parent would
    // supply are not applied.
    return ViewDataBinding.<LayoutShareBottomDialogBinding>inflateInternal(inflater, R.layout.layout_share_bottom_dialog, null, false, component);
  }

  public static LayoutShareBottomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareBottomDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of layout_share_bottom_dialog.
    return (LayoutShareBottomDialogBinding)bind(component, view, R.layout.layout_share_bottom_dialog);
  }
}
