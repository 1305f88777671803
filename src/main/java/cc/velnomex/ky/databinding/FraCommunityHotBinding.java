/*
 * Holds typed references to the refresh container and list of R.layout.fra_community_hot, and
 * offers static factories that produce them. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in the base
 * bind. The overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 * A generated subclass looks up the views and hands them to the protected constructor.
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

/**
 * Typed view holder for R.layout.fra_community_hot: one field for each view with an id.
 */
public abstract class FraCommunityHotBinding extends ViewDataBinding {
  @NonNull
  public final MRefreshLayout reLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * The subclass passes views it has already found; the base class uses _localFieldCount to size
   * its tracking of observable fields.
   */
  protected FraCommunityHotBinding(Object _bindingComponent, View _root, int _localFieldCount, MRefreshLayout reLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reLayout = reLayout;
    this.rv = rv;
  }

  /**
   * When attachToRoot is false, root still supplies layout parameters, but the new tree is not
   * added to it.
   */
  @NonNull
  public static FraCommunityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraCommunityHotBinding>inflateInternal(inflater, R.layout.fra_community_hot, root, attachToRoot, component);
  }

  @NonNull
  public static FraCommunityHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FraCommunityHotBinding>inflateInternal(inflater, R.layout.fra_community_hot, null, false, component);
  }

  public static FraCommunityHotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraCommunityHotBinding bind(@NonNull View view, @Nullable Object component) {
    return (FraCommunityHotBinding)bind(component, view, R.layout.fra_community_hot);
  }
}
