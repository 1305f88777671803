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

/**
 * Typed access to the image and dismiss button of layout_home_ad_dialog.
 */
public abstract class LayoutHomeAdDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dismissImg;

  @NonNull
  public final RoundedImageView img;

  /**
   * dismissImg comes from slot 2 and img from slot 1 in the subclass. Both are image views, so the
   * argument order matters.
   */
  protected LayoutHomeAdDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dismissImg, RoundedImageView img) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismissImg = dismissImg;
    this.img = img;
  }

  /**
   * Uses the default component; otherwise the same as the four-argument form.
   */
  @NonNull
  public static LayoutHomeAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_home_ad_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutHomeAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeAdDialogBinding>inflateInternal(inflater, R.layout.layout_home_ad_dialog, root, attachToRoot, component);
  }

  /**
   * The inflated root is not attached to a parent. The caller has to add it.
   */
  @NonNull
  public static LayoutHomeAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_home_ad_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutHomeAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeAdDialogBinding>inflateInternal(inflater, R.layout.layout_home_ad_dialog, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_home_ad_dialog, matching the layout id passed
   * below.
   */
  public static LayoutHomeAdDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutHomeAdDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for this layout id is of this type.
    return (LayoutHomeAdDialogBinding)bind(component, view, R.layout.layout_home_ad_dialog);
  }
}
