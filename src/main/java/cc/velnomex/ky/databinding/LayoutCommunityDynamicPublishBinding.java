/*
 * Holds typed references to the publish layout, which consists of a content view, a LinearLayout,
 * and the bottom bar layout brought in as a nested binding. The static factories inflate
 * R.layout.layout_community_dynamic_publish or bind an existing view, and each ends in a
 * ViewDataBinding helper that builds the concrete subclass. Component-less overloads pass
 * DataBindingUtil.getDefaultComponent(). The includeBottom field gives callers the nested
 * binding's own views without a second lookup.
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
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityContentView;

public abstract class LayoutCommunityDynamicPublishBinding extends ViewDataBinding {
  @NonNull
  public final CommunityContentView communityContentView;

  /**
   * This is a whole binding object rather than a view, and its life is tied to this binding, which
   * invalidates, executes and passes the lifecycle owner on to it.
   */
  @NonNull
  public final LayoutCommunityDynamicBottomBinding includeBottom;

  @NonNull
  public final LinearLayout ll;

  /**
   * The subclass passes 1 as _localFieldCount because it observes includeBottom as local field 0.
   */
  protected LayoutCommunityDynamicPublishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommunityContentView communityContentView,
      LayoutCommunityDynamicBottomBinding includeBottom, LinearLayout ll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityContentView = communityContentView;
    this.includeBottom = includeBottom;
    this.ll = ll;
  }

  @NonNull
  public static LayoutCommunityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated root is added to root or left detached with only
    // its layout parameters taken from root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunityDynamicPublishBinding>inflateInternal(inflater, R.layout.layout_community_dynamic_publish, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityDynamicPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the root view without parent layout parameters and
    // unattached.
    return ViewDataBinding.<LayoutCommunityDynamicPublishBinding>inflateInternal(inflater, R.layout.layout_community_dynamic_publish, null, false, component);
  }

  public static LayoutCommunityDynamicPublishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityDynamicPublishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from this layout, since the layout id selects the
    // class that is built.
    return (LayoutCommunityDynamicPublishBinding)bind(component, view, R.layout.layout_community_dynamic_publish);
  }
}
