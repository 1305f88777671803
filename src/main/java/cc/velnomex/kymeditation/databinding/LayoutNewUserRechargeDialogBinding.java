/*
 * Exposes the two views of the new-user recharge dialog layout, a dismiss image and a rounded
 * image, as public final fields. Static inflate and bind helpers create or attach a binding for
 * layout_new_user_recharge_dialog, with the short forms fetching the default component and
 * forwarding to deprecated forms that take it explicitly.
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

import com.kotlin.ui.widget.roundview.RoundedImageView;

public abstract class LayoutNewUserRechargeDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dismissImg;

  @NonNull
  public final RoundedImageView img;

  /**
   * The superclass gets the component, root and local field count; the two views are then stored
   * once in final fields.
   */
  protected LayoutNewUserRechargeDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView dismissImg, RoundedImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissImg = dismissImg;
    this.img = img;
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; the default component may be
   * null if none was set.
   */
  @NonNull
  public static LayoutNewUserRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewUserRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNewUserRechargeDialogBinding>inflateInternal(inflater, R.layout.layout_new_user_recharge_dialog, root, attachToRoot, component);
  }

  /**
   * Produces a detached tree by delegating with a null parent and attachToRoot false.
   */
  @NonNull
  public static LayoutNewUserRechargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutNewUserRechargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNewUserRechargeDialogBinding>inflateInternal(inflater, R.layout.layout_new_user_recharge_dialog, null, false, component);
  }

  /**
   * The view should be the root of a tree inflated from this dialog layout, or the cast will not
   * hold.
   */
  public static LayoutNewUserRechargeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNewUserRechargeDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutNewUserRechargeDialogBinding)bind(component, view, R.layout.layout_new_user_recharge_dialog);
  }
}
