/*
 * Holds typed references to the two id-bearing views of R.layout.fra_user_dynamics and offers
 * static factories that either inflate that layout or attach to an already inflated view. Each
 * inflate and bind overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its sibling. That sibling hands the layout id to
 * ViewDataBinding, so the instance returned is the concrete class the data binding runtime maps to
 * this layout.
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

/**
 * Typed view holder for R.layout.fra_user_dynamics: one field for each view with an id.
 */
public abstract class FraUserDynamicsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout userDynamicEmpty;

  @NonNull
  public final RecyclerView userDynamicRV;

  /**
   * Subclasses pass in the views already located in the hierarchy. Both fields are final, so a
   * binding never points at other views after construction.
   */
  protected FraUserDynamicsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout userDynamicEmpty, RecyclerView userDynamicRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userDynamicEmpty = userDynamicEmpty;
    this.userDynamicRV = userDynamicRV;
  }

  @NonNull
  public static FraUserDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraUserDynamicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraUserDynamicsBinding>inflateInternal(inflater, R.layout.fra_user_dynamics, root, attachToRoot, component);
  }

  @NonNull
  public static FraUserDynamicsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraUserDynamicsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root view comes back detached and
    // without parent layout params.
    return ViewDataBinding.<FraUserDynamicsBinding>inflateInternal(inflater, R.layout.fra_user_dynamics, null, false, component);
  }

  public static FraUserDynamicsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraUserDynamicsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from this layout rather than inflating a new tree.
    return (FraUserDynamicsBinding)bind(component, view, R.layout.fra_user_dynamics);
  }
}
