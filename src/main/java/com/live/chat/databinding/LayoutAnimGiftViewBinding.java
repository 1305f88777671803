/*
 * Describes the binding for layout_anim_gift_view. It has fields for a CircleImageView avatar, a
 * gift image, gift and nick name texts, and a RoundLinearLayout named rootView. Static factories
 * build the binding either by inflating the layout through inflateInternal or by binding an
 * existing view, and each non-deprecated one passes the default component on. The concrete
 * subclass fills the fields through the protected constructor.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.imageview.CircleImageView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.live.chat.R;

public abstract class LayoutAnimGiftViewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final AppCompatImageView giftImg;

  @NonNull
  public final FitTextView giftName;

  @NonNull
  public final FitTextView nickName;

  /**
   * A child view with this id, not the binding's root; getRoot returns the FrameLayout that
   * encloses it.
   */
  @NonNull
  public final RoundLinearLayout rootView;

  /**
   * The subclass supplies the views in slot order 1 to 5; swapping the two FitTextView arguments
   * would still compile but would cross the views.
   */
  protected LayoutAnimGiftViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar,
      AppCompatImageView giftImg,
      FitTextView giftName,
      FitTextView nickName,
      RoundLinearLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.giftImg = giftImg;
    this.giftName = giftName;
    this.nickName = nickName;
    this.rootView = rootView;
  }

  @NonNull
  public static LayoutAnimGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnimGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the root attached to root only when attachToRoot is true.
    return ViewDataBinding.<LayoutAnimGiftViewBinding>inflateInternal(inflater, R.layout.layout_anim_gift_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAnimGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnimGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller is responsible for adding the view.
    return ViewDataBinding.<LayoutAnimGiftViewBinding>inflateInternal(inflater, R.layout.layout_anim_gift_view, null, false, component);
  }

  public static LayoutAnimGiftViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnimGiftViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to have been inflated from layout_anim_gift_view.
    return (LayoutAnimGiftViewBinding)bind(component, view, R.layout.layout_anim_gift_view);
  }
}
