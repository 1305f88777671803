/*
 * Typed view holder for the act_common_list layout that exposes its empty-page view and refresh
 * layout as final fields. Every static inflate or bind entry point ends in ViewDataBinding, which
 * builds the concrete implementation for that layout and casts it to this type. The overloads
 * without a component argument pass DataBindingUtil's default component.
 */
package com.bralevex.biz_kit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.bralevex.biz_kit.R;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.kotlin.ui.widget.common.empty.EmptyPageView;

public abstract class ActCommonListBinding extends ViewDataBinding {
  @NonNull
  public final EmptyPageView layoutEmpty;

  @NonNull
  public final MRefreshLayout layoutRefresh;

  /**
   * _localFieldCount is how many observable fields the implementation watches, and the concrete
   * subclass passes 0.
   */
  protected ActCommonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyPageView layoutEmpty,
      MRefreshLayout layoutRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.layoutRefresh = layoutRefresh;
  }

  @NonNull
  public static ActCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A parent with attachToRoot false still gives the layout's root layout parameters from that
    // parent, without adding it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActCommonListBinding>inflateInternal(inflater, R.layout.act_common_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved until the view is
    // added to a container.
    return ViewDataBinding.<ActCommonListBinding>inflateInternal(inflater, R.layout.act_common_list, null, false, component);
  }

  public static ActCommonListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActCommonListBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from act_common_list; the cast assumes that layout.
    return (ActCommonListBinding)bind(component, view, R.layout.act_common_list);
  }
}
