/*
 * Holds non-null fields for the welcome-text dialog's views, plus static entry points that create
 * a binding for R.layout.layout_welcome_text_dialog. The inflate overloads build the view tree
 * from the layout, and the bind overloads wrap a tree that is already inflated. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads,
 * which do the work through ViewDataBinding. A subclass supplies the view instances through the
 * protected constructor.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitEditText;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.roundview.RoundTextView;
import com.live.chat.R;

public abstract class LayoutWelcomeTextDialogBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView completeBtn;

  @NonNull
  public final AppCompatImageView dismissImg;

  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final FitTextView numText;

  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final RoundTextView saveBtn;

  @NonNull
  public final FitEditText welcomeEditText;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; each
   * view argument is stored in the field of the same name.
   */
  protected LayoutWelcomeTextDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView completeBtn, AppCompatImageView dismissImg, LinearLayout editView,
      FitTextView numText, RelativeLayout rootview, RoundTextView saveBtn,
      FitEditText welcomeEditText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeBtn = completeBtn;
    this.dismissImg = dismissImg;
    this.editView = editView;
    this.numText = numText;
    this.rootview = rootview;
    this.saveBtn = saveBtn;
    this.welcomeEditText = welcomeEditText;
  }

  @NonNull
  public static LayoutWelcomeTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; when attachToRoot is true the inflated layout is added
    // to root, otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWelcomeTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutWelcomeTextDialogBinding>inflateInternal(inflater, R.layout.layout_welcome_text_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutWelcomeTextDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWelcomeTextDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the layout is inflated on its own and attached nowhere.
    return ViewDataBinding.<LayoutWelcomeTextDialogBinding>inflateInternal(inflater, R.layout.layout_welcome_text_dialog, null, false, component);
  }

  @NonNull
  public static LayoutWelcomeTextDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutWelcomeTextDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout ID, so the view passed in must be the root of
    // layout_welcome_text_dialog for the cast to hold.
    return (LayoutWelcomeTextDialogBinding)bind(component, view, R.layout.layout_welcome_text_dialog);
  }
}
