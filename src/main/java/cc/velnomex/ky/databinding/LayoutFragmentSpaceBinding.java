/*
 * Binding type for layout_fragment_space, which has no views with ids, so it adds no fields to
 * ViewDataBinding. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with this layout id. The overloads that take no component pass DataBindingUtil's default
 * one, and callers reach the layout through the returned root view.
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
 * Typed view holder for R.layout.layout_fragment_space: one field for each view with an id.
 */
public abstract class LayoutFragmentSpaceBinding extends ViewDataBinding {
  protected LayoutFragmentSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutFragmentSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentSpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutFragmentSpaceBinding>inflateInternal(inflater, R.layout.layout_fragment_space, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFragmentSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFragmentSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root's layout_ attributes take effect only once a caller adds it
    // somewhere.
    return ViewDataBinding.<LayoutFragmentSpaceBinding>inflateInternal(inflater, R.layout.layout_fragment_space, null, false, component);
  }

  public static LayoutFragmentSpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFragmentSpaceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of an inflated layout_fragment_space. The layout id
    // passed here selects this binding type for the cast.
    return (LayoutFragmentSpaceBinding)bind(component, view, R.layout.layout_fragment_space);
  }
}
