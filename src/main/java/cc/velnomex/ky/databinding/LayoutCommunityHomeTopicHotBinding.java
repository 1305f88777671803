/*
 * Provides typed fields for the four views with ids in layout_community_home_topic_hot: two
 * LinearLayouts, an IntoView2 and a ViewPager. It also offers static inflate and bind factories.
 * The factories without a component fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, and those pass the fixed layout id to ViewDataBinding. The protected
 * constructor only stores the views it receives.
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
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.widget.IntoView2;

/**
 * Abstract holder for the view references; rebinding and dirty state are handled by the subclass.
 */
public abstract class LayoutCommunityHomeTopicHotBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llToAll;

  @NonNull
  public final LinearLayout pointHots;

  @NonNull
  public final IntoView2 vHotTopicMore;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The parameter order, llToAll, pointHots, vHotTopicMore and then viewPager, must match the
   * order in which the subclass passes the views.
   */
  protected LayoutCommunityHomeTopicHotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llToAll, LinearLayout pointHots, IntoView2 vHotTopicMore,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llToAll = llToAll;
    this.pointHots = pointHots;
    this.vHotTopicMore = vHotTopicMore;
    this.viewPager = viewPager;
  }

  /**
   * Supplies the default component and delegates.
   */
  @NonNull
  public static LayoutCommunityHomeTopicHotBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_community_home_topic_hot, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommunityHomeTopicHotBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // Inflates layout_community_home_topic_hot. With attachToRoot false, root only shapes the
    // layout params, and with root null those params are not applied at all.
    return ViewDataBinding.<LayoutCommunityHomeTopicHotBinding>inflateInternal(inflater, R.layout.layout_community_home_topic_hot, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, using the default component.
   */
  @NonNull
  public static LayoutCommunityHomeTopicHotBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_community_home_topic_hot, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommunityHomeTopicHotBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // The caller must attach the returned root view, because the parent is null and attachToRoot
    // is false.
    return ViewDataBinding.<LayoutCommunityHomeTopicHotBinding>inflateInternal(inflater, R.layout.layout_community_home_topic_hot, null, false, component);
  }

  /**
   * Binds an already inflated view with the default component.
   */
  public static LayoutCommunityHomeTopicHotBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutCommunityHomeTopicHotBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // The cast relies on the view having been inflated from this layout id.
    return (LayoutCommunityHomeTopicHotBinding)bind(component, view, R.layout.layout_community_home_topic_hot);
  }
}
