/*
 * Abstract binding for layout_post_activity that exposes fourteen of its views as final fields. A
 * subclass fixes them once through the constructor. The static inflate overloads create the layout
 * either inside an optional parent or alone, and bind attaches to a view already inflated from
 * that layout. The forms without a component pass DataBindingUtil's default component to the
 * deprecated ones, which call the base class with this layout's id.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;
import cc.velnomex.share.view.ShareItemView;
import com.kotlin.ui.widget.AppTitleBar;

/**
 * The fields are in name order, matching the constructor's parameters, so a subclass must map its
 * id slots onto that order.
 */
public abstract class LayoutPostActivityBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout checkView;

  @NonNull
  public final LinearLayout indicatorParent;

  @NonNull
  public final AppCompatImageView loading;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final AppCompatImageView postBlurImage;

  @NonNull
  public final AppCompatImageView postImage;

  @NonNull
  public final LinearLayout postImageView;

  @NonNull
  public final LinearLayout postImageViewError;

  @NonNull
  public final View shadow;

  @NonNull
  public final ShareItemView shareItem1;

  @NonNull
  public final ShareItemView shareItem2;

  @NonNull
  public final ShareItemView shareItem3;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final AppTitleBar titleBar;

  /**
   * Views arrive in name order, checkView, indicatorParent, loading, pager, postBlurImage, postImage, postImageView, postImageViewError, shadow, shareItem1, shareItem2, shareItem3, shareView, titleBar. A subclass must pass them positionally in
   * that order.
   */
  protected LayoutPostActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout checkView, LinearLayout indicatorParent, AppCompatImageView loading, ViewPager pager, AppCompatImageView postBlurImage, AppCompatImageView postImage, LinearLayout postImageView, LinearLayout postImageViewError, View shadow, ShareItemView shareItem1, ShareItemView shareItem2, ShareItemView shareItem3, LinearLayout shareView, AppTitleBar titleBar) {
    // _localFieldCount tells the base class how many observable fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkView = checkView;
    this.indicatorParent = indicatorParent;
    this.loading = loading;
    this.pager = pager;
    this.postBlurImage = postBlurImage;
    this.postImage = postImage;
    this.postImageView = postImageView;
    this.postImageViewError = postImageViewError;
    this.shadow = shadow;
    this.shareItem1 = shareItem1;
    this.shareItem2 = shareItem2;
    this.shareItem3 = shareItem3;
    this.shareView = shareView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static LayoutPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the layout to root; false uses root only to build the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPostActivityBinding>inflateInternal(inflater, R.layout.layout_post_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPostActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes the default component and then inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPostActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and no attaching: the new view has no parent, and its top-level layout_
    // attributes are not applied.
    return ViewDataBinding.<LayoutPostActivityBinding>inflateInternal(inflater, R.layout.layout_post_activity, null, false, component);
  }

  public static LayoutPostActivityBinding bind(@NonNull View view) {
    // Only a view inflated from layout_post_activity can be bound here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPostActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind finds the binding by this layout id; the cast narrows its generic result to
    // this type.
    return (LayoutPostActivityBinding)bind(component, view, R.layout.layout_post_activity);
  }
}
