/*
 * Exposes the image view and the Lottie loading view of the post image item layout as typed
 * fields. Its static factories inflate R.layout.layout_item_post_image or wrap an existing root.
 * Each path ends in the data binding library, which builds the concrete subclass for that layout
 * id and passes it the two views found in the tree. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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

import com.airbnb.lottie.LottieAnimationView;

public abstract class LayoutItemPostImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LottieAnimationView loadingPlace;

  /**
   * Both views are set once here and stay final. Both are marked non-null, so the layout must
   * contain both ids for callers to rely on them.
   */
  protected LayoutItemPostImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView img, LottieAnimationView loadingPlace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.loadingPlace = loadingPlace;
  }

  @NonNull
  public static LayoutItemPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated view is added to root. Otherwise a non-null root only
    // lends layout params.
    return ViewDataBinding.<LayoutItemPostImageBinding>inflateInternal(inflater, R.layout.layout_item_post_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemPostImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPostImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the item root's layout params are not applied. Use the overload
    // that takes a parent when one is available.
    return ViewDataBinding.<LayoutItemPostImageBinding>inflateInternal(inflater, R.layout.layout_item_post_image, null, false, component);
  }

  public static LayoutItemPostImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemPostImageBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of this layout, because the library resolves the binding class by the
    // layout id.
    return (LayoutItemPostImageBinding)bind(component, view, R.layout.layout_item_post_image);
  }
}
