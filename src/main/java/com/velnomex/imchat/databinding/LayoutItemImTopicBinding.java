/*
 * Holds typed references to the seven id-bearing views of layout_item_im_topic and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind
 * overload ends in ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the final fields through the
 * protected constructor, so each reference is set once and never changes.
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
import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutItemImTopicBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout topFrameLayout;

  @NonNull
  public final FitTextView topicSubTitle;

  @NonNull
  public final FitTextView topicTitle;

  /**
   * The subclass passes its found views here in the parameter order shown, not in their
   * lookup-slot order; _localFieldCount tells the base how many observable fields it must track.
   */
  protected LayoutItemImTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, FrameLayout bottomFrameLayout, LinearLayout contentView,
      AppCompatImageView image, FrameLayout topFrameLayout, FitTextView topicSubTitle,
      FitTextView topicTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bottomFrameLayout = bottomFrameLayout;
    this.contentView = contentView;
    this.image = image;
    this.topFrameLayout = topFrameLayout;
    this.topicSubTitle = topicSubTitle;
    this.topicTitle = topicTitle;
  }

  @NonNull
  public static LayoutItemImTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is used only for layout params unless attachToRoot is true, in which case the
    // inflated tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemImTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemImTopicBinding>inflateInternal(inflater, R.layout.layout_item_im_topic, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemImTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the returned root is detached, carries no
    // parent layout params, and must be added to a container by the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemImTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemImTopicBinding>inflateInternal(inflater, R.layout.layout_item_im_topic, null, false, component);
  }

  /**
   * The view must be the root of a layout_item_im_topic inflation; the base result is cast to this
   * type.
   */
  public static LayoutItemImTopicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemImTopicBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemImTopicBinding)bind(component, view, R.layout.layout_item_im_topic);
  }
}
