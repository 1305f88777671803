/*
 * Exposes the views of the layout_community_follow_recommend_user layout as typed public fields
 * and provides static factories that produce a binding for it. The overloads without a component
 * look up DataBindingUtil's default component and delegate to the deprecated overloads. Those
 * deprecated overloads inflate the fixed layout id through ViewDataBinding, while the bind
 * overloads attach a binding to a view that was already inflated from this layout. The constructor
 * is protected, so instances come from the concrete Impl class that these factories end up
 * building.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.ky.R;

/**
 * Abstract because it holds only the view references; dirty tracking and rebinding are implemented
 * by the subclass.
 */
public abstract class LayoutCommunityFollowRecommendUserBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivInto;

  @NonNull
  public final LinearLayout llToAll;

  @NonNull
  public final LinearLayout points;

  @NonNull
  public final LinearLayout recommendUserTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and each view
   * argument is kept unchanged in the field of the same name.
   */
  protected LayoutCommunityFollowRecommendUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivInto, LinearLayout llToAll, LinearLayout points,
      LinearLayout recommendUserTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInto = ivInto;
    this.llToAll = llToAll;
    this.points = points;
    this.recommendUserTitle = recommendUserTitle;
    this.viewPager = viewPager;
  }

  /**
   * Passes DataBindingUtil's default component, which may be null, on to the four-argument
   * overload.
   */
  @NonNull
  public static LayoutCommunityFollowRecommendUserBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_community_follow_recommend_user, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommunityFollowRecommendUserBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    // Always inflates layout_community_follow_recommend_user. If attachToRoot is true, the new
    // view is added to root; if root is null, no parent layout params are applied to it.
    return ViewDataBinding.<LayoutCommunityFollowRecommendUserBinding>inflateInternal(inflater, R.layout.layout_community_follow_recommend_user, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityFollowRecommendUserBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_community_follow_recommend_user, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommunityFollowRecommendUserBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Uses a null parent and attachToRoot false, so the caller must add the returned root view to
    // a parent itself.
    return ViewDataBinding.<LayoutCommunityFollowRecommendUserBinding>inflateInternal(inflater, R.layout.layout_community_follow_recommend_user, null, false, component);
  }

  /**
   * Intended for a view already inflated from this layout, such as one obtained in a list holder,
   * and uses the default component.
   */
  public static LayoutCommunityFollowRecommendUserBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutCommunityFollowRecommendUserBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the cast relies
    // on that view having come from this layout.
    return (LayoutCommunityFollowRecommendUserBinding)bind(component, view, R.layout.layout_community_follow_recommend_user);
  }
}
