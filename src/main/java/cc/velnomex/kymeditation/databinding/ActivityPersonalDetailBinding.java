/*
 * Typed view holder for the activity_personal_detail layout, exposing its single FrameLayout and
 * static factories that inflate that layout or attach to an existing view. Every inflate overload
 * ends in ViewDataBinding.inflateInternal with R.layout.activity_personal_detail, and both bind
 * overloads end in ViewDataBinding.bind, so the concrete subclass does the view lookup.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.kymeditation.R;

public abstract class ActivityPersonalDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flContainer;

  protected ActivityPersonalDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  @NonNull
  public static ActivityPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; the parent supplies layout params, and
    // the inflated view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPersonalDetailBinding>inflateInternal(inflater, R.layout.activity_personal_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersonalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPersonalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached and without container
    // layout params.
    return ViewDataBinding.<ActivityPersonalDetailBinding>inflateInternal(inflater, R.layout.activity_personal_detail, null, false, component);
  }

  public static ActivityPersonalDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPersonalDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_personal_detail.
    return (ActivityPersonalDetailBinding)bind(component, view, R.layout.activity_personal_detail);
  }
}
