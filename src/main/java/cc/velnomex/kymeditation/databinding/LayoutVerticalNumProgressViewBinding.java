/*
 * Holds the three views of layout_vertical_num_progress_view and creates bindings for it. Views
 * come either from inflating the layout or from binding a view that already exists. Each
 * non-deprecated overload fetches DataBindingUtil's default component and forwards to the
 * deprecated overload that takes a component. That overload calls inflateInternal or bind with
 * this layout's id.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

import android.widget.ProgressBar;
import android.widget.TextView;

public abstract class LayoutVerticalNumProgressViewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView progressName;

  @NonNull
  public final TextView progressNum;

  /**
   * Views arrive in name order, progress, progressName, progressNum. A subclass must pass them positionally in
   * that order.
   */
  protected LayoutVerticalNumProgressViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress, TextView progressName, TextView progressNum) {
    // _localFieldCount is passed on to ViewDataBinding. The Impl subclass passes 0, because it
    // observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.progressName = progressName;
    this.progressNum = progressNum;
  }

  @NonNull
  public static LayoutVerticalNumProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated layout is added to root. With false, root is used only
    // for the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerticalNumProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout's resource id and casts the binding it creates to this
    // type.
    return ViewDataBinding.<LayoutVerticalNumProgressViewBinding>inflateInternal(inflater, R.layout.layout_vertical_num_progress_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerticalNumProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerticalNumProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the root view is not added anywhere. The
    // caller must add it.
    return ViewDataBinding.<LayoutVerticalNumProgressViewBinding>inflateInternal(inflater, R.layout.layout_vertical_num_progress_view, null, false, component);
  }

  public static LayoutVerticalNumProgressViewBinding bind(@NonNull View view) {
    // Uses the default component. The cast in the overload below assumes the binding made for this
    // view is of this layout's type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerticalNumProgressViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for the given view, using this layout's resource id, then
    // casts it to this type.
    return (LayoutVerticalNumProgressViewBinding)bind(component, view, R.layout.layout_vertical_num_progress_view);
  }
}
