/*
 * Entry points that inflate or bind the fra_community layout, exposing its ViewPager as
 * vPagerCommunity. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones, which hand R.layout.fra_community to inflateInternal; bind does the same
 * for a view already inflated from that layout.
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

/**
 * Typed view holder for R.layout.fra_community: one field for each view with an id.
 */
public abstract class FraCommunityBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager vPagerCommunity;

  /**
   * A subclass passes the ViewPager it found in the inflated tree; the field is final and set once
   * here.
   */
  protected FraCommunityBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager vPagerCommunity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vPagerCommunity = vPagerCommunity;
  }

  @NonNull
  public static FraCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root after inflation.
    return ViewDataBinding.<FraCommunityBinding>inflateInternal(inflater, R.layout.fra_community, root, attachToRoot, component);
  }

  @NonNull
  public static FraCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller adds the root view itself.
    return ViewDataBinding.<FraCommunityBinding>inflateInternal(inflater, R.layout.fra_community, null, false, component);
  }

  public static FraCommunityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraCommunityBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper choose the binding class for this view.
    return (FraCommunityBinding)bind(component, view, R.layout.fra_community);
  }
}
