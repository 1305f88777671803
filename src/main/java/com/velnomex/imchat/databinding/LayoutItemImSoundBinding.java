/*
 * Gives typed access to the eight views of the layout_item_im_sound layout: two FrameLayouts, a
 * LinearLayout, a RoundFrameLayout and four custom widgets, including an IMSoundView and an
 * IMRefTextView. The inflate overloads create the tree and bind wraps one already created.
 * Overloads without a component pass DataBindingUtil's default component to the deprecated
 * component overloads. The subclass supplies all eight views, already cast, to the constructor
 * here.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.IMHeaderView;
import com.velnomex.imchat.widget.IMRefTextView;
import com.velnomex.imchat.widget.IMSoundView;
import com.kotlin.ui.widget.im.IMMsgStatusView;
import com.kotlin.ui.widget.roundview.RoundFrameLayout;

@SuppressWarnings("unchecked")
public abstract class LayoutItemImSoundBinding extends ViewDataBinding {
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
  public final IMSoundView imSoundView;

  @NonNull
  public final FrameLayout topFrameLayout;

  @NonNull
  public final RoundFrameLayout unRedPoint;

  /**
   * Parameters follow alphabetical field order, not the slot order the subclass uses, so each slot
   * is matched to its parameter by position in the super call. The subclass passes 0 for
   * _localFieldCount.
   */
  protected LayoutItemImSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomFrameLayout, LinearLayout contentView, IMHeaderView imHeaderView,
      IMMsgStatusView imMsgStatusView, IMRefTextView imRefTextView, IMSoundView imSoundView,
      FrameLayout topFrameLayout, RoundFrameLayout unRedPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrameLayout = bottomFrameLayout;
    this.contentView = contentView;
    this.imHeaderView = imHeaderView;
    this.imMsgStatusView = imMsgStatusView;
    this.imRefTextView = imRefTextView;
    this.imSoundView = imSoundView;
    this.topFrameLayout = topFrameLayout;
    this.unRedPoint = unRedPoint;
  }

  @NonNull
  public static LayoutItemImSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is false, root only provides layout parameters and does not receive the
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemImSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_item_im_sound and returns the binding typed as this class.
    return ViewDataBinding.<LayoutItemImSoundBinding>inflateInternal(inflater, R.layout.layout_item_im_sound, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemImSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemImSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root is created without a parent.
    return ViewDataBinding.<LayoutItemImSoundBinding>inflateInternal(inflater, R.layout.layout_item_im_sound, null, false, component);
  }

  public static LayoutItemImSoundBinding bind(@NonNull View view) {
    // The default-component form; prefer it to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemImSoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects view to be the root of layout_item_im_sound.
    return (LayoutItemImSoundBinding)bind(component, view, R.layout.layout_item_im_sound);
  }
}
