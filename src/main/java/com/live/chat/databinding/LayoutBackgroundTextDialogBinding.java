/*
 * Gives typed access to the six id-bearing views of layout_background_text_dialog: an EditText,
 * two RoundTextView buttons, an AppCompatImageView, a LinearLayout and a FitTextView. A caller
 * gets an instance in one of two ways: by inflating the layout through an inflate overload, or by
 * attaching to a view that is already inflated through bind. Both routes go through
 * ViewDataBinding, which builds the concrete subclass, and that subclass fills the final fields
 * once in its constructor. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which do the actual work.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundTextView;
import com.live.chat.R;

public abstract class LayoutBackgroundTextDialogBinding extends ViewDataBinding {
  @NonNull
  public final EditText bgEditText;

  @NonNull
  public final RoundTextView completeBtn;

  @NonNull
  public final AppCompatImageView dismissImg;

  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final FitTextView numText;

  @NonNull
  public final RoundTextView saveBtn;

  /**
   * Receives the views already located by the subclass, in this fixed parameter order. The fields
   * are final, so they are set only here and stay the same for the life of the binding.
   */
  protected LayoutBackgroundTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText bgEditText,
      RoundTextView completeBtn,
      AppCompatImageView dismissImg,
      LinearLayout editView,
      FitTextView numText,
      RoundTextView saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgEditText = bgEditText;
    this.completeBtn = completeBtn;
    this.dismissImg = dismissImg;
    this.editView = editView;
    this.numText = numText;
    this.saveBtn = saveBtn;
  }

  @NonNull
  public static LayoutBackgroundTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters, or none if it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBackgroundTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and which binding to build. The
    // type argument only fixes the static return type.
    return ViewDataBinding.<LayoutBackgroundTextDialogBinding>inflateInternal(inflater, R.layout.layout_background_text_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBackgroundTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBackgroundTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the new view gets no container layout parameters and is not
    // attached. The caller must add getRoot() to a parent itself.
    return ViewDataBinding.<LayoutBackgroundTextDialogBinding>inflateInternal(inflater, R.layout.layout_background_text_dialog, null, false, component);
  }

  public static LayoutBackgroundTextDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBackgroundTextDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here tells ViewDataBinding which binding to build for a view that was
    // inflated earlier. The cast narrows the general result to this type.
    return (LayoutBackgroundTextDialogBinding)bind(component, view, R.layout.layout_background_text_dialog);
  }
}
