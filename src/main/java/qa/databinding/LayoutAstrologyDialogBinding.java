/*
 * Gives typed access to the views of the layout_astrology_dialog layout: four FitTextViews and one
 * AppCompatImageView. The static factories inflate that layout or bind an existing view tree, and
 * all of them end in ViewDataBinding.inflateInternal or bind with the same layout id. The
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package qa.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutAstrologyDialogBinding extends ViewDataBinding {
  @NonNull
  public final FitTextView birthPlace;

  @NonNull
  public final FitTextView birthTime;

  @NonNull
  public final AppCompatImageView dismissImg;

  @NonNull
  public final FitTextView nickName;

  @NonNull
  public final FitTextView sex;

  /**
   * The parameters are in alphabetical field order; the subclass must pass views in this exact
   * order, because each one is cast by position.
   */
  protected LayoutAstrologyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FitTextView birthPlace, FitTextView birthTime, AppCompatImageView dismissImg,
      FitTextView nickName, FitTextView sex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.birthPlace = birthPlace;
    this.birthTime = birthTime;
    this.dismissImg = dismissImg;
    this.nickName = nickName;
    this.sex = sex;
  }

  @NonNull
  public static LayoutAstrologyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and keeps the caller's root and attachToRoot choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAstrologyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes inflateInternal return a binding of this type for this layout.
    return ViewDataBinding.<LayoutAstrologyDialogBinding>inflateInternal(inflater, qa.R.layout.layout_astrology_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAstrologyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAstrologyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the top view gets no parent layout parameters, and the caller must attach
    // it.
    return ViewDataBinding.<LayoutAstrologyDialogBinding>inflateInternal(inflater, qa.R.layout.layout_astrology_dialog, null, false, component);
  }

  public static LayoutAstrologyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAstrologyDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated layout_astrology_dialog tree for the cast to hold.
    return (LayoutAstrologyDialogBinding)bind(component, view, qa.R.layout.layout_astrology_dialog);
  }
}
