/*
 * Typed binding for R.layout.layout_community_activity, whose only id view is the FrameLayout
 * fragmentContainer. Static inflate methods create the tree and bind methods wrap an existing one.
 * Overloads lacking a component argument pass DataBindingUtil.getDefaultComponent() to the variant
 * that calls ViewDataBinding with this layout id.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

/**
 * Typed view holder for R.layout.layout_community_activity: one field for each view with an id.
 */
public abstract class LayoutCommunityActivityBinding extends ViewDataBinding {
  /**
   * This binding never adds children to this view or sets anything on it.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  protected LayoutCommunityActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static LayoutCommunityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated root is added to the given parent. The returned
    // binding still refers to the layout's own root.
    return ViewDataBinding.<LayoutCommunityActivityBinding>inflateInternal(inflater, R.layout.layout_community_activity, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCommunityActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation with a null parent, suited to a caller that adds the view itself.
    return ViewDataBinding.<LayoutCommunityActivityBinding>inflateInternal(inflater, R.layout.layout_community_activity, null, false, component);
  }

  public static LayoutCommunityActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityActivityBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutCommunityActivityBinding)bind(component, view, R.layout.layout_community_activity);
  }
}
