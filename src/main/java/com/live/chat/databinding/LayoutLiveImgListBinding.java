/*
 * Gives typed access to the four id-bearing views of the layout_live_img_list layout: a dismiss
 * image, an empty-state text inside its RelativeLayout container, and a RecyclerView. A caller
 * gets an instance in one of two ways: an inflate overload builds the view tree, or bind wraps a
 * tree that already exists. Both paths end in ViewDataBinding's inflateInternal or bind with
 * R.layout.layout_live_img_list, and that base class picks the concrete subclass. The view fields
 * are final and set only in the constructor, so one instance stays tied to one view tree.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.kotlin.ui.widget.FitTextView;
import com.live.chat.R;

public abstract class LayoutLiveImgListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView dismiss;

  @NonNull
  public final FitTextView emptyText;

  @NonNull
  public final RecyclerView liveImgRecy;

  @NonNull
  public final RelativeLayout nullEmptyView;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument arrives already cast by
   * the subclass from its bindings array.
   */
  protected LayoutLiveImgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView dismiss, FitTextView emptyText, RecyclerView liveImgRecy,
      RelativeLayout nullEmptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dismiss = dismiss;
    this.emptyText = emptyText;
    this.liveImgRecy = liveImgRecy;
    this.nullEmptyView = nullEmptyView;
  }

  @NonNull
  public static LayoutLiveImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so the caller does not need one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LayoutLiveImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the new view is not
    // added to it.
    return inflateInternal(inflater, R.layout.layout_live_img_list, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveImgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LayoutLiveImgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached and gets no parent layout
    // params.
    return inflateInternal(inflater, R.layout.layout_live_img_list, null, false, component);
  }

  public static LayoutLiveImgListBinding bind(@NonNull View view) {
    // view must be the root of an inflated layout_live_img_list tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method is deprecated.
   * use {@link #bind(View)}
   */
  @Deprecated
  public static LayoutLiveImgListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind resolving this layout id to a subclass of this type.
    return (LayoutLiveImgListBinding)bind(component, view, R.layout.layout_live_img_list);
  }
}
