/*
 * Binds the three id-bearing views of layout_item_record_tab, a rounded outer container holding an
 * image and a label, to public final fields. Static inflate overloads create the views from the
 * layout id through ViewDataBinding.inflateInternal, and bind wraps a view that already exists.
 * Overloads without a component argument delegate using DataBindingUtil.getDefaultComponent(). The
 * fields are assigned once, by a subclass calling the protected constructor.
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
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;

public abstract class LayoutItemRecordTabBinding extends ViewDataBinding {
  @NonNull
  public final RoundLinearLayout outerView;

  @NonNull
  public final AppCompatImageView tabImage;

  @NonNull
  public final FitTextView tabName;

  /**
   * Parameter order outerView, tabImage, tabName is the contract the subclass must follow when
   * passing its looked-up views.
   */
  protected LayoutItemRecordTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundLinearLayout outerView, AppCompatImageView tabImage, FitTextView tabName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.outerView = outerView;
    this.tabImage = tabImage;
    this.tabName = tabName;
  }

  @NonNull
  public static LayoutItemRecordTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemRecordTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemRecordTabBinding>inflateInternal(inflater, R.layout.layout_item_record_tab, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemRecordTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and the caller chooses where to add it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemRecordTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemRecordTabBinding>inflateInternal(inflater, R.layout.layout_item_record_tab, null, false, component);
  }

  public static LayoutItemRecordTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component may be null; the view must be this layout's root, and the base result is cast to
   * this type.
   */
  @Deprecated
  public static LayoutItemRecordTabBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemRecordTabBinding)bind(component, view, R.layout.layout_item_record_tab);
  }
}
