/*
 * Gives typed access to the MagicIndicator and ViewPager of fra_community_follow_home, and offers
 * static factories to inflate that layout or bind an existing view of it. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those pass the fixed layout id to inflateInternal or bind and cast the result to this type. The
 * two view fields are final and set once by the protected constructor.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.ky.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed view holder for R.layout.fra_community_follow_home: one field for each view with an id.
 */
public abstract class FraCommunityFollowHomeBinding extends ViewDataBinding {
  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager vPager;

  /**
   * Views arrive already located and cast by the subclass; the count of observable fields goes to
   * the parent unchanged.
   */
  protected FraCommunityFollowHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, MagicIndicator magicIndicator, ViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.vPager = vPager;
  }

  @NonNull
  public static FraCommunityFollowHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root; false only takes layout params from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityFollowHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraCommunityFollowHomeBinding>inflateInternal(inflater, R.layout.fra_community_follow_home, root, attachToRoot, component);
  }

  @NonNull
  public static FraCommunityFollowHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityFollowHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns the view detached from any container.
    return ViewDataBinding.<FraCommunityFollowHomeBinding>inflateInternal(inflater, R.layout.fra_community_follow_home, null, false, component);
  }

  public static FraCommunityFollowHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraCommunityFollowHomeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraCommunityFollowHomeBinding)bind(component, view, R.layout.fra_community_follow_home);
  }
}
