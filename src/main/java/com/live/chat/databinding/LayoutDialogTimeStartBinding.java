/*
 * Holds the views of layout_dialog_time_start: a top bar with cancel, title and submit, plus three
 * VoiceTimePickerView instances named for day, hour and minute. Factories inflate
 * R.layout.layout_dialog_time_start or bind an existing root, passing the default binding
 * component unless one is given. The constructor fixes all seven references for the binding's
 * lifetime.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.picker.VoiceTimePickerView;
import com.live.chat.R;

public abstract class LayoutDialogTimeStartBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once; the layout id rv_topbar is exposed as the field
   * rvTopbar.
   */
  @NonNull
  public final FitTextView btnCancel;

  @NonNull
  public final FitTextView btnSubmit;

  @NonNull
  public final VoiceTimePickerView dayPick;

  @NonNull
  public final VoiceTimePickerView hourPick;

  @NonNull
  public final VoiceTimePickerView minutePick;

  @NonNull
  public final RelativeLayout rvTopbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Views come in alphabetical field order, btnCancel through tvTitle, which is not the order of
   * their slots in the subclass.
   */
  protected LayoutDialogTimeStartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FitTextView btnCancel, FitTextView btnSubmit,
      VoiceTimePickerView dayPick, VoiceTimePickerView hourPick, VoiceTimePickerView minutePick,
      RelativeLayout rvTopbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.dayPick = dayPick;
    this.hourPick = hourPick;
    this.minutePick = minutePick;
    this.rvTopbar = rvTopbar;
    this.tvTitle = tvTitle;
  }

  /**
   * Inflates with the default component; a non-null root with attachToRoot false only lends layout
   * params.
   */
  @NonNull
  public static LayoutDialogTimeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that accepts a binding component and inflates through inflateInternal.
   */
  @Deprecated
  @NonNull
  public static LayoutDialogTimeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogTimeStartBinding>inflateInternal(inflater, R.layout.layout_dialog_time_start, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root has to be attached by the caller.
   */
  @NonNull
  public static LayoutDialogTimeStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogTimeStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDialogTimeStartBinding>inflateInternal(inflater, R.layout.layout_dialog_time_start, null, false, component);
  }

  /**
   * The view should be the root of a layout_dialog_time_start hierarchy, as the component overload
   * casts the bind result.
   */
  @NonNull
  public static LayoutDialogTimeStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDialogTimeStartBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDialogTimeStartBinding)bind(component, view, R.layout.layout_dialog_time_start);
  }
}
