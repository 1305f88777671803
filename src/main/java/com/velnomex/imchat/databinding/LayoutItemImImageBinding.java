/*
 * Exposes the views of the layout_item_im_image layout as public final fields: header, image view,
 * message status view, reference text view, content container and the top and bottom frames. The
 * static inflate overloads create a new tree from the layout resource, and the bind overloads wrap
 * an existing tree. Overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated variants, which call ViewDataBinding to produce the concrete subclass that fills
 * these fields.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.IMHeaderView;
import com.velnomex.imchat.widget.IMRefTextView;
import com.kotlin.ui.widget.im.IMMsgStatusView;

public abstract class LayoutItemImImageBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final IMHeaderView imHeaderView;

  @NonNull
  public final IMMsgStatusView imMsgStatusView;

  @NonNull
  public final IMRefTextView imRefTextView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final FrameLayout topFrameLayout;

  /**
   * Views arrive in alphabetical field order. The subclass must match each one by index, and that
   * matters for the two FrameLayouts, which the compiler cannot tell apart.
   */
  protected LayoutItemImImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomFrameLayout, LinearLayout contentView, IMHeaderView imHeaderView,
      IMMsgStatusView imMsgStatusView, IMRefTextView imRefTextView, AppCompatImageView imageView,
      FrameLayout topFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrameLayout = bottomFrameLayout;
    this.contentView = contentView;
    this.imHeaderView = imHeaderView;
    this.imMsgStatusView = imMsgStatusView;
    this.imRefTextView = imRefTextView;
    this.imageView = imageView;
    this.topFrameLayout = topFrameLayout;
  }

  @NonNull
  public static LayoutItemImImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers can inflate with just an inflater, parent and
    // attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemImImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout resource under root with LayoutInflater semantics; attachToRoot false
    // uses root only for layout parameters.
    return ViewDataBinding.<LayoutItemImImageBinding>inflateInternal(inflater, R.layout.layout_item_im_image, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemImImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemImImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach give a detached tree with no parent layout parameters.
    return ViewDataBinding.<LayoutItemImImageBinding>inflateInternal(inflater, R.layout.layout_item_im_image, null, false, component);
  }

  public static LayoutItemImImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemImImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated image item tree and casts the result to this layout's binding
    // type.
    return (LayoutItemImImageBinding)bind(component, view, R.layout.layout_item_im_image);
  }
}
