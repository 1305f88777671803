/*
 * Declares typed references to the views of the screenshot share dialog layout, along with static
 * ways to obtain a binding for it. Every inflate overload ends in inflateInternal with
 * R.layout.layout_screen_shot_share_dialog. bind wraps a view of that layout that has already been
 * inflated. The overloads without a component argument supply DataBindingUtil's default component,
 * and the concrete subclass fills the four fields from the inflated views.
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

public abstract class LayoutScreenShotShareDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView shareCloseIcon;

  @NonNull
  public final AppCompatImageView shareConsultBtn;

  @NonNull
  public final AppCompatImageView shareImage;

  @NonNull
  public final AppCompatImageView shareWxFriendBtn;

  /**
   * Fields are stored in the order received. All four parameters share one type, so swapped
   * arguments would still compile and silently point fields at the wrong views.
   */
  protected LayoutScreenShotShareDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView shareCloseIcon, AppCompatImageView shareConsultBtn,
      AppCompatImageView shareImage, AppCompatImageView shareWxFriendBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareCloseIcon = shareCloseIcon;
    this.shareConsultBtn = shareConsultBtn;
    this.shareImage = shareImage;
    this.shareWxFriendBtn = shareWxFriendBtn;
  }

  @NonNull
  public static LayoutScreenShotShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScreenShotShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutScreenShotShareDialogBinding>inflateInternal(inflater, R.layout.layout_screen_shot_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutScreenShotShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutScreenShotShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so layout params that a parent would supply are
    // not applied.
    return ViewDataBinding.<LayoutScreenShotShareDialogBinding>inflateInternal(inflater, R.layout.layout_screen_shot_share_dialog, null, false, component);
  }

  public static LayoutScreenShotShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutScreenShotShareDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of layout_screen_shot_share_dialog.
    return (LayoutScreenShotShareDialogBinding)bind(component, view, R.layout.layout_screen_shot_share_dialog);
  }
}
