/*
 * Offers typed inflate and bind factories for fra_community_follow, a layout that exposes no views
 * by id, so the binding carries no fields of its own. Every overload without a component fetches
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin. That twin passes the
 * fixed layout id to inflateInternal or bind and casts the result.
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

/**
 * Typed view holder for R.layout.fra_community_follow: one field for each view with an id.
 */
public abstract class FraCommunityFollowBinding extends ViewDataBinding {
  /**
   * _localFieldCount is passed straight to the parent; no views are stored here.
   */
  protected FraCommunityFollowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FraCommunityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only uses root for layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityFollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraCommunityFollowBinding>inflateInternal(inflater, R.layout.fra_community_follow, root, attachToRoot, component);
  }

  @NonNull
  public static FraCommunityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached.
    return ViewDataBinding.<FraCommunityFollowBinding>inflateInternal(inflater, R.layout.fra_community_follow, null, false, component);
  }

  public static FraCommunityFollowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraCommunityFollowBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraCommunityFollowBinding)bind(component, view, R.layout.fra_community_follow);
  }
}
