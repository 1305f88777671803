/*
 * Gives typed access to llNull, reLayout and rv in fra_community_follow_user, plus static
 * factories that inflate that layout or bind a root that is already inflated. Every overload
 * without a component looks up DataBindingUtil.getDefaultComponent() and forwards to its
 * deprecated twin. That twin passes the fixed layout id to inflateInternal or bind and casts the
 * result to this type. The three view fields are final and assigned only in the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

/**
 * Typed view holder for R.layout.fra_community_follow_user: one field for each view with an id.
 */
public abstract class FraCommunityFollowUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final MRefreshLayout reLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Views come in the order llNull, reLayout, rv, already found and cast by the subclass.
   */
  protected FraCommunityFollowUserBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llNull, MRefreshLayout reLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNull = llNull;
    this.reLayout = reLayout;
    this.rv = rv;
  }

  @NonNull
  public static FraCommunityFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root supplies layout params only and the view is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityFollowUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraCommunityFollowUserBinding>inflateInternal(inflater, R.layout.fra_community_follow_user, root, attachToRoot, component);
  }

  @NonNull
  public static FraCommunityFollowUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityFollowUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned unattached.
    return ViewDataBinding.<FraCommunityFollowUserBinding>inflateInternal(inflater, R.layout.fra_community_follow_user, null, false, component);
  }

  public static FraCommunityFollowUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraCommunityFollowUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraCommunityFollowUserBinding)bind(component, view, R.layout.fra_community_follow_user);
  }
}
