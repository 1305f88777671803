/*
 * Exposes four views of R.layout.fra_community_list as public final fields that the protected
 * constructor sets once: two LinearLayout containers, the refresh container and the list. The
 * static inflate overloads go to ViewDataBinding.inflateInternal with that layout id, and the bind
 * overloads go to the base bind. The overloads that lack a component use
 * DataBindingUtil.getDefaultComponent().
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
 * Typed view holder for R.layout.fra_community_list: one field for each view with an id.
 */
public abstract class FraCommunityListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyMbtiView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final MRefreshLayout reLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Parameters run in field order emptyMbtiView, emptyView, reLayout, rv. Both empty containers
   * are LinearLayout, so passing them swapped still compiles but assigns the wrong views.
   */
  protected FraCommunityListBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout emptyMbtiView, LinearLayout emptyView, MRefreshLayout reLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMbtiView = emptyMbtiView;
    this.emptyView = emptyView;
    this.reLayout = reLayout;
    this.rv = rv;
  }

  @NonNull
  public static FraCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root; root may be null, and then
    // no parent layout parameters apply.
    return ViewDataBinding.<FraCommunityListBinding>inflateInternal(inflater, R.layout.fra_community_list, root, attachToRoot, component);
  }

  @NonNull
  public static FraCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraCommunityListBinding>inflateInternal(inflater, R.layout.fra_community_list, null, false, component);
  }

  /**
   * The view must have been inflated from fra_community_list; the base class resolves the binding
   * for that layout id.
   */
  public static FraCommunityListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraCommunityListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base class result to this type for callers that pass a component explicitly.
    return (FraCommunityListBinding)bind(component, view, R.layout.fra_community_list);
  }
}
