/*
 * Holds typed references to the four views of the group header layout: two CircleImageView heads,
 * their ConstraintLayout group and a title FitTextView. Static inflate and bind helpers all
 * resolve to R.layout.layout_im_group_header_view. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated variants, which call into
 * ViewDataBinding. The concrete subclass supplies the view instances through the protected
 * constructor.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velnomex.imchat.R;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.imageview.CircleImageView;

public abstract class LayoutImGroupHeaderViewBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView headImg1;

  @NonNull
  public final CircleImageView headImg2;

  @NonNull
  public final ConstraintLayout headerGroup;

  @NonNull
  public final FitTextView headerTitleText;

  protected LayoutImGroupHeaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView headImg1, CircleImageView headImg2, ConstraintLayout headerGroup,
      FitTextView headerTitleText) {
    // _localFieldCount is passed on unchanged, and the shown subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.headImg1 = headImg1;
    this.headImg2 = headImg2;
    this.headerGroup = headerGroup;
    this.headerTitleText = headerTitleText;
  }

  @NonNull
  public static LayoutImGroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the header is added to root. With false, root only supplies layout
    // params and the caller must add the view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImGroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutImGroupHeaderViewBinding>inflateInternal(inflater, R.layout.layout_im_group_header_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImGroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutImGroupHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return the view unattached and without parent layout
    // params.
    return ViewDataBinding.<LayoutImGroupHeaderViewBinding>inflateInternal(inflater, R.layout.layout_im_group_header_view, null, false, component);
  }

  public static LayoutImGroupHeaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImGroupHeaderViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one. The cast to
    // this type assumes the view came from layout_im_group_header_view.
    return (LayoutImGroupHeaderViewBinding)bind(component, view, R.layout.layout_im_group_header_view);
  }
}
