/*
 * Gives typed access to the three views with ids in the layout_fragment_my layout: the content
 * view, the refresh layout and the setting view. Every inflate and bind overload ends in
 * ViewDataBinding, which inflates or maps the layout and returns the matching binding instance.
 * The overloads without a component pass DataBindingUtil's default component. The three fields are
 * set once in the constructor and are final after that.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

import cc.velnomex.ky.mvp.ui.activity.my.widget.SelfContentView;
import cc.velnomex.ky.mvp.ui.activity.my.widget.TopSettingView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

/**
 * Typed view holder for R.layout.layout_fragment_my: one field for each view with an id.
 */
public abstract class LayoutFragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final SelfContentView contentView;

  @NonNull
  public final MRefreshLayout refreshLayout;

  @NonNull
  public final TopSettingView settingView;

  /**
   * The implementation class passes 0 as _localFieldCount, since the layout observes no fields. It
   * also passes the views it already found by id, in the order contentView, refreshLayout,
   * settingView.
   */
  protected LayoutFragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount, SelfContentView contentView, MRefreshLayout refreshLayout, TopSettingView settingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.refreshLayout = refreshLayout;
    this.settingView = settingView;
  }

  @NonNull
  public static LayoutFragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root is only used to
    // build layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentMyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFragmentMyBinding>inflateInternal(inflater, R.layout.layout_fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout_ attributes get no params until a caller adds
    // it to a parent.
    return ViewDataBinding.<LayoutFragmentMyBinding>inflateInternal(inflater, R.layout.layout_fragment_my, null, false, component);
  }

  public static LayoutFragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated layout_fragment_my. The layout id passed
    // here selects this binding type, which is what the cast relies on.
    return (LayoutFragmentMyBinding)bind(component, view, R.layout.layout_fragment_my);
  }
}
