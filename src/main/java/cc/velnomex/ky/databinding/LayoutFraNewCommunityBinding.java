/*
 * Binding type for R.layout.layout_fra_new_community, a layout with no id views, so the class
 * exposes no view fields and its only job is to inflate or attach to that layout. Factory
 * overloads without a component forward DataBindingUtil.getDefaultComponent(). The rest pass
 * R.layout.layout_fra_new_community to ViewDataBinding, which returns the concrete subclass.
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
 * Typed view holder for R.layout.layout_fra_new_community: one field for each view with an id.
 */
public abstract class LayoutFraNewCommunityBinding extends ViewDataBinding {
  /**
   * Takes only the base arguments since there are no views to store. Callers reach the tree
   * through getRoot().
   */
  protected LayoutFraNewCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFraNewCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFraNewCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root. root may be null when no parent is
    // wanted.
    return ViewDataBinding.<LayoutFraNewCommunityBinding>inflateInternal(inflater, R.layout.layout_fra_new_community, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFraNewCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFraNewCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutFraNewCommunityBinding>inflateInternal(inflater, R.layout.layout_fra_new_community, null, false, component);
  }

  public static LayoutFraNewCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFraNewCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view inflated from this layout.
    return (LayoutFraNewCommunityBinding)bind(component, view, R.layout.layout_fra_new_community);
  }
}
