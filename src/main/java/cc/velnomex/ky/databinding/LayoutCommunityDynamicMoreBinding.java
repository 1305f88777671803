/*
 * Holds typed references to the views of layout_community_dynamic_more and offers static factories
 * that either inflate that layout or attach to a view already inflated from it. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.layout_community_dynamic_more, and the concrete subclass is built there and receives
 * its views through the protected constructor. The overloads without a component argument fill it
 * in with DataBindingUtil.getDefaultComponent(). The seven view fields are final, so they point at
 * the same views for the binding's whole life.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

import com.kotlin.ui.widget.common.number.KYNumberView;

public abstract class LayoutCommunityDynamicMoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final AppCompatImageView ivPrivate;

  @NonNull
  public final LinearLayout llHot;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RelativeLayout rlHot;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final KYNumberView tvHot;

  /**
   * Only subclasses call this. _localFieldCount tells the base class how many observable fields
   * the subclass will watch, and each view argument must already have been located in the inflated
   * tree.
   */
  protected LayoutCommunityDynamicMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnMore, AppCompatImageView ivPrivate,
      LinearLayout llHot, LinearLayout llMore, RelativeLayout rlHot, AppCompatImageView topIcon,
      KYNumberView tvHot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.ivPrivate = ivPrivate;
    this.llHot = llHot;
    this.llMore = llMore;
    this.rlHot = rlHot;
    this.topIcon = topIcon;
    this.tvHot = tvHot;
  }

  @NonNull
  public static LayoutCommunityDynamicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the new view stays
    // detached. When it is true, the view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityDynamicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding class comes back, and the generic type
    // parameter only shapes the return type.
    return ViewDataBinding.<LayoutCommunityDynamicMoreBinding>inflateInternal(inflater, R.layout.layout_community_dynamic_more, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityDynamicMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityDynamicMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false means the root view takes no layout parameters from any
    // parent and is attached to nothing.
    return ViewDataBinding.<LayoutCommunityDynamicMoreBinding>inflateInternal(inflater, R.layout.layout_community_dynamic_more, null, false, component);
  }

  public static LayoutCommunityDynamicMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityDynamicMoreBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because the layout id
    // chooses the concrete class that the base bind builds.
    return (LayoutCommunityDynamicMoreBinding)bind(component, view, R.layout.layout_community_dynamic_more);
  }
}
