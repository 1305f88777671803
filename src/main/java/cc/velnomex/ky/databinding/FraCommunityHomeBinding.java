/*
 * Gives typed access to the MRefreshLayout and RecyclerView of fra_community_home, and offers
 * static factories to inflate that layout or bind an existing root of it. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those supply
 * the fixed layout id to inflateInternal or bind and cast the result. The two view fields are
 * final and set once by the protected constructor.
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
 * Typed view holder for R.layout.fra_community_home: one field for each view with an id.
 */
public abstract class FraCommunityHomeBinding extends ViewDataBinding {
  @NonNull
  public final MRefreshLayout reLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * reLayout and rv arrive already located and cast; the observable-field count goes to the
   * parent.
   */
  protected FraCommunityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, MRefreshLayout reLayout, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reLayout = reLayout;
    this.rv = rv;
  }

  @NonNull
  public static FraCommunityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraCommunityHomeBinding>inflateInternal(inflater, R.layout.fra_community_home, root, attachToRoot, component);
  }

  @NonNull
  public static FraCommunityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraCommunityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return the view detached.
    return ViewDataBinding.<FraCommunityHomeBinding>inflateInternal(inflater, R.layout.fra_community_home, null, false, component);
  }

  public static FraCommunityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraCommunityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets a binding for view under this layout id from the parent's static bind and casts it to
    // this type.
    return (FraCommunityHomeBinding)bind(component, view, R.layout.fra_community_home);
  }
}
