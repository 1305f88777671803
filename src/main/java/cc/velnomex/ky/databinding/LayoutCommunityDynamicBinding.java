/*
 * Gives typed access to the views of the community dynamic layout: a FrameLayout root, a
 * CommunityContentView and an included bottom-bar binding. The inflate overloads without a
 * component fill in the default component and forward to those that call inflateInternal with
 * R.layout.layout_community_dynamic. bind wraps a view already inflated from that layout.
 * Instances come from a concrete subclass that maps the view tree and passes the three parts to
 * the protected constructor.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityContentView;

public abstract class LayoutCommunityDynamicBinding extends ViewDataBinding {
  @NonNull
  public final CommunityContentView communityContentView;

  @NonNull
  public final FrameLayout fl;

  /**
   * A binding, not a view; the bottom bar's own views, such as optionView and tvComment, are
   * reached through it.
   */
  @NonNull
  public final LayoutCommunityDynamicBottomBinding includeBottom;

  /**
   * Arguments are stored as given; the subclass passes 1 for _localFieldCount, one slot for the
   * included bottom binding.
   */
  protected LayoutCommunityDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CommunityContentView communityContentView, FrameLayout fl,
      LayoutCommunityDynamicBottomBinding includeBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.communityContentView = communityContentView;
    this.fl = fl;
    this.includeBottom = includeBottom;
  }

  @NonNull
  public static LayoutCommunityDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommunityDynamicBinding>inflateInternal(inflater, R.layout.layout_community_dynamic, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated FrameLayout has no parent and no
    // layout parameters from one.
    return ViewDataBinding.<LayoutCommunityDynamicBinding>inflateInternal(inflater, R.layout.layout_community_dynamic, null, false, component);
  }

  public static LayoutCommunityDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id selecting this layout's binding class.
    return (LayoutCommunityDynamicBinding)bind(component, view, R.layout.layout_community_dynamic);
  }
}
