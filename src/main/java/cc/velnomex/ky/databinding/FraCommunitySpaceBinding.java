/*
 * Wraps R.layout.fra_community_space with one typed field, the LinearLayout ll, and offers static
 * factories to obtain it. Every inflate overload ends in ViewDataBinding.inflateInternal for that
 * layout id, and every bind overload ends in the base bind. The forms without a component pass
 * DataBindingUtil.getDefaultComponent(). A generated subclass finds ll and gives it to the
 * protected constructor.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

/**
 * Typed view holder for R.layout.fra_community_space: one field for each view with an id.
 */
public abstract class FraCommunitySpaceBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout ll;

  /**
   * Stores the view a subclass located; _localFieldCount goes to the base class for
   * observable-field tracking.
   */
  protected FraCommunitySpaceBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ll = ll;
  }

  @NonNull
  public static FraCommunitySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null and attachToRoot is true, the inflated tree is added to root.
   */
  @NonNull
  @Deprecated
  public static FraCommunitySpaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraCommunitySpaceBinding>inflateInternal(inflater, R.layout.fra_community_space, root, attachToRoot, component);
  }

  @NonNull
  public static FraCommunitySpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached inflate with no parent; the caller adds getRoot() to its container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunitySpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraCommunitySpaceBinding>inflateInternal(inflater, R.layout.fra_community_space, null, false, component);
  }

  /**
   * The view must have been inflated from fra_community_space; binding goes through the default
   * component.
   */
  public static FraCommunitySpaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraCommunitySpaceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraCommunitySpaceBinding)bind(component, view, R.layout.fra_community_space);
  }
}
