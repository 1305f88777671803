/*
 * Exposes two AppCompatImageView views of the header layout, headImg and idTagImg, as final
 * fields. It also provides static inflate and bind helpers tied to R.layout.layout_im_header_view.
 * Each convenience overload adds the default component and forwards to a deprecated variant that
 * calls into ViewDataBinding.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;

public abstract class LayoutImHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView headImg;

  @NonNull
  public final AppCompatImageView idTagImg;

  protected LayoutImHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView headImg, AppCompatImageView idTagImg) {
    // The subclass fills the image fields from its slot array after this call returns control.
    super(_bindingComponent, _root, _localFieldCount);
    this.headImg = headImg;
    this.idTagImg = idTagImg;
  }

  @NonNull
  public static LayoutImHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false uses root only for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutImHeaderViewBinding>inflateInternal(inflater, R.layout.layout_im_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached header that the caller must add to a parent.
    return ViewDataBinding.<LayoutImHeaderViewBinding>inflateInternal(inflater, R.layout.layout_im_header_view, null, false, component);
  }

  public static LayoutImHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImHeaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view from this layout. Passing a view from another layout fails at the
    // cast.
    return (LayoutImHeaderViewBinding)bind(component, view, R.layout.layout_im_header_view);
  }
}
