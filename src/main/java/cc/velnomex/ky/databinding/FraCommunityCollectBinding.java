/*
 * Gives typed access to the three views of fra_community_collect that have ids: an EmptyPageView,
 * an MRefreshLayout and a RecyclerView. Static factories inflate that layout or bind to a view
 * that is already inflated. Each inflate overload without a component forwards to its deprecated
 * twin with DataBindingUtil.getDefaultComponent(), and those call inflateInternal with the fixed
 * layout id; the bind pair works the same way. The fields are set once in the protected
 * constructor, which the subclass that maps the views calls.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.ky.R;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.kotlin.ui.widget.common.empty.EmptyPageView;

/**
 * Typed view holder for R.layout.fra_community_collect: one field for each view with an id.
 */
public abstract class FraCommunityCollectBinding extends ViewDataBinding {
  @NonNull
  public final EmptyPageView layoutEmpty;

  @NonNull
  public final MRefreshLayout reLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the three views
   * arrive already found and cast.
   */
  protected FraCommunityCollectBinding(Object _bindingComponent, View _root, int _localFieldCount, EmptyPageView layoutEmpty, MRefreshLayout reLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutEmpty = layoutEmpty;
    this.reLayout = reLayout;
    this.rv = rv;
  }

  @NonNull
  public static FraCommunityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout params unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityCollectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraCommunityCollectBinding>inflateInternal(inflater, R.layout.fra_community_collect, root, attachToRoot, component);
  }

  @NonNull
  public static FraCommunityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated root is left detached and its XML layout params
    // are ignored, as LayoutInflater does for any null parent.
    return ViewDataBinding.<FraCommunityCollectBinding>inflateInternal(inflater, R.layout.fra_community_collect, null, false, component);
  }

  public static FraCommunityCollectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraCommunityCollectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraCommunityCollectBinding)bind(component, view, R.layout.fra_community_collect);
  }
}
