/*
 * Declares the record layout's binding, which has four views: a group header, a content text, a
 * type image and a type title. Each view is a public final field. Subclasses map the views and
 * pass them to the constructor in that order, and the static inflate and bind methods build or
 * look up a binding for the record layout. The plain overloads resolve the default binding
 * component and forward it to the deprecated overloads that take one.
 */
package com.velnomex.imchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.velnomex.imchat.R;
import com.velnomex.imchat.widget.IMGroupHeaderView;

public abstract class LayoutImRecordViewBinding extends ViewDataBinding {
  @NonNull
  public final IMGroupHeaderView imGroupHeader;

  @NonNull
  public final FitTextView recordContentText;

  @NonNull
  public final AppCompatImageView typeImg;

  @NonNull
  public final TextView typeTitle;

  /**
   * The parameter order matches the bindings slots a subclass reads: header, content text, type
   * image, then type title.
   */
  protected LayoutImRecordViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IMGroupHeaderView imGroupHeader,
      FitTextView recordContentText,
      AppCompatImageView typeImg,
      TextView typeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imGroupHeader = imGroupHeader;
    this.recordContentText = recordContentText;
    this.typeImg = typeImg;
    this.typeTitle = typeTitle;
  }

  @NonNull
  public static LayoutImRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the record layout with root as its parent and returns the binding. root may be
    // null.
    return ViewDataBinding.<LayoutImRecordViewBinding>inflateInternal(inflater, R.layout.layout_im_record_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutImRecordViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutImRecordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root is returned detached.
    return ViewDataBinding.<LayoutImRecordViewBinding>inflateInternal(inflater, R.layout.layout_im_record_view, null, false, component);
  }

  public static LayoutImRecordViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutImRecordViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from the record layout instead of inflating a new one.
    return (LayoutImRecordViewBinding)bind(component, view, R.layout.layout_im_record_view);
  }
}
