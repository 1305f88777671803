/*
 * Gives typed access to the three views with ids in layout_community_home_space_hot: a
 * LinearLayout, an MHorizontalScrollView and an IntoView2. Static factories either inflate that
 * layout or wrap a view that already exists. The component-free overloads supply DataBindingUtil's
 * default component and forward to the deprecated overloads, which do the actual work through
 * ViewDataBinding's inflateInternal and bind helpers. Callers reach the views only through the
 * public final fields, which are set once in the constructor.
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
import cc.velnomex.ky.mvp.ui.widget.IntoView2;

import com.kotlin.ui.widget.MHorizontalScrollView;

/**
 * Declares only the view references; the subclass handles rebinding and the dirty state.
 */
public abstract class LayoutCommunityHomeSpaceHotBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llHotSpaceContent;

  @NonNull
  public final MHorizontalScrollView svHotSpace;

  @NonNull
  public final IntoView2 vHotSpaceMore;

  /**
   * Each view argument goes unchanged into the field of the same name, and _localFieldCount is
   * forwarded to ViewDataBinding.
   */
  protected LayoutCommunityHomeSpaceHotBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llHotSpaceContent, MHorizontalScrollView svHotSpace,
      IntoView2 vHotSpaceMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llHotSpaceContent = llHotSpaceContent;
    this.svHotSpace = svHotSpace;
    this.vHotSpaceMore = vHotSpaceMore;
  }

  /**
   * Adds the default component and delegates to the four-argument overload.
   */
  @NonNull
  public static LayoutCommunityHomeSpaceHotBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_community_home_space_hot, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommunityHomeSpaceHotBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // The layout id is fixed, so the result always describes layout_community_home_space_hot. When
    // attachToRoot is false, root supplies only layout params.
    return ViewDataBinding.<LayoutCommunityHomeSpaceHotBinding>inflateInternal(inflater, R.layout.layout_community_home_space_hot, root, attachToRoot, component);
  }

  /**
   * Single-argument form: no parent and no attaching, with the default component.
   */
  @NonNull
  public static LayoutCommunityHomeSpaceHotBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_community_home_space_hot, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommunityHomeSpaceHotBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Passes a null parent and false, so the caller must place the returned root view into a
    // hierarchy itself.
    return ViewDataBinding.<LayoutCommunityHomeSpaceHotBinding>inflateInternal(inflater, R.layout.layout_community_home_space_hot, null, false, component);
  }

  /**
   * Wraps an existing view using the default component.
   */
  public static LayoutCommunityHomeSpaceHotBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutCommunityHomeSpaceHotBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Asks ViewDataBinding for a binding of this layout id on the view, then casts the result to
    // this type.
    return (LayoutCommunityHomeSpaceHotBinding)bind(component, view, R.layout.layout_community_home_space_hot);
  }
}
