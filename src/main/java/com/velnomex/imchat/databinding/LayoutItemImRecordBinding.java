/*
 * Gives typed access to the six views of the layout_item_im_record layout: two FrameLayouts, a
 * LinearLayout, a header widget, a status widget and an IMRecordView. An instance comes from
 * inflate, which creates the tree, or from bind, which wraps an existing tree. The concrete
 * subclass casts the found views and passes them to the constructor here. Overloads that take no
 * component use DataBindingUtil's default component.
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
import com.velnomex.imchat.widget.IMRecordView;
import com.kotlin.ui.widget.im.IMMsgStatusView;

@SuppressWarnings("unchecked")
public abstract class LayoutItemImRecordBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout bottomFrameLayout;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final IMHeaderView imHeaderView;

  @NonNull
  public final IMMsgStatusView imMsgStatusView;

  @NonNull
  public final IMRecordView imRecordView;

  @NonNull
  public final FrameLayout topFrameLayout;

  /**
   * Each view is stored once in a final field. The subclass passes 0 for _localFieldCount because
   * nothing in the layout is observed.
   */
  protected LayoutItemImRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bottomFrameLayout, LinearLayout contentView, IMHeaderView imHeaderView,
      IMMsgStatusView imMsgStatusView, IMRecordView imRecordView, FrameLayout topFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomFrameLayout = bottomFrameLayout;
    this.contentView = contentView;
    this.imHeaderView = imHeaderView;
    this.imMsgStatusView = imMsgStatusView;
    this.imRecordView = imRecordView;
    this.topFrameLayout = topFrameLayout;
  }

  @NonNull
  public static LayoutItemImRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root is used only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemImRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates layout_item_im_record and returns the binding typed as this class.
    return ViewDataBinding.<LayoutItemImRecordBinding>inflateInternal(inflater, R.layout.layout_item_im_record, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemImRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemImRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the created root is left detached.
    return ViewDataBinding.<LayoutItemImRecordBinding>inflateInternal(inflater, R.layout.layout_item_im_record, null, false, component);
  }

  public static LayoutItemImRecordBinding bind(@NonNull View view) {
    // This form takes the default component; the component overload below is deprecated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemImRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of layout_item_im_record.
    return (LayoutItemImRecordBinding)bind(component, view, R.layout.layout_item_im_record);
  }
}
