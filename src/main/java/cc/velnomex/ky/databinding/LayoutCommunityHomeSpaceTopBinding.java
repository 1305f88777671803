/*
 * Exposes the two views with ids in layout_community_home_space_top, an MRecyclerView and an
 * IntoView2, as public final fields. It also supplies static factories to inflate or bind that
 * layout. Each factory that takes no component adds DataBindingUtil's default component and
 * forwards to its deprecated counterpart, which calls ViewDataBinding's inflateInternal or bind
 * with this layout id.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.widget.IntoView2;

import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

/**
 * Holds the view references; the concrete subclass handles dirty tracking and rebinding.
 */
public abstract class LayoutCommunityHomeSpaceTopBinding extends ViewDataBinding {
  @NonNull
  public final MRecyclerView rvSpace;

  @NonNull
  public final IntoView2 vSpaceMore;

  /**
   * The fields are set once here and never reassigned.
   */
  protected LayoutCommunityHomeSpaceTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MRecyclerView rvSpace, IntoView2 vSpaceMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSpace = rvSpace;
    this.vSpaceMore = vSpaceMore;
  }

  /**
   * Forwards with the default component.
   */
  @NonNull
  public static LayoutCommunityHomeSpaceTopBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_community_home_space_top, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommunityHomeSpaceTopBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    // Always inflates layout_community_home_space_top, adding the result to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LayoutCommunityHomeSpaceTopBinding>inflateInternal(inflater, R.layout.layout_community_home_space_top, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component.
   */
  @NonNull
  public static LayoutCommunityHomeSpaceTopBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_community_home_space_top, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutCommunityHomeSpaceTopBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Because the parent is null and the view is not attached, the caller is responsible for
    // adding the root view.
    return ViewDataBinding.<LayoutCommunityHomeSpaceTopBinding>inflateInternal(inflater, R.layout.layout_community_home_space_top, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static LayoutCommunityHomeSpaceTopBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutCommunityHomeSpaceTopBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    // Looks up or builds the binding for this layout id and casts it to this type.
    return (LayoutCommunityHomeSpaceTopBinding)bind(component, view, R.layout.layout_community_home_space_top);
  }
}
