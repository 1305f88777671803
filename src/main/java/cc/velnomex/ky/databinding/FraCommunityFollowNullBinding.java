/*
 * Gives typed access to the tvInto TextView of fra_community_follow_null, and offers static
 * factories that inflate that layout or bind a view of it that is already inflated. Each overload
 * without a component passes DataBindingUtil.getDefaultComponent() to its deprecated twin. That
 * twin uses the fixed layout id and casts the result to this type.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

/**
 * Typed view holder for R.layout.fra_community_follow_null: one field for each view with an id.
 */
public abstract class FraCommunityFollowNullBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInto;

  /**
   * Only stores the view the subclass has already located; the observable-field count goes to the
   * parent.
   */
  protected FraCommunityFollowNullBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvInto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInto = tvInto;
  }

  @NonNull
  public static FraCommunityFollowNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityFollowNullBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraCommunityFollowNullBinding>inflateInternal(inflater, R.layout.fra_community_follow_null, root, attachToRoot, component);
  }

  @NonNull
  public static FraCommunityFollowNullBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityFollowNullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached.
    return ViewDataBinding.<FraCommunityFollowNullBinding>inflateInternal(inflater, R.layout.fra_community_follow_null, null, false, component);
  }

  public static FraCommunityFollowNullBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraCommunityFollowNullBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets a binding for view under this layout id from the parent's static bind and casts it to
    // this type.
    return (FraCommunityFollowNullBinding)bind(component, view, R.layout.fra_community_follow_null);
  }
}
