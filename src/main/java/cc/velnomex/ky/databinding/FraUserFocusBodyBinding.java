/*
 * Binds the fra_user_focus_body layout to typed fields for its EmptyPageView, MRefreshLayout and
 * MRecyclerView. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its component-taking twin. Those twins give the layout
 * id to ViewDataBinding, which builds the concrete subclass that finds the views and fills these
 * final fields through the protected constructor.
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

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.kotlin.ui.widget.common.empty.EmptyPageView;

public abstract class FraUserFocusBodyBinding extends ViewDataBinding {
  @NonNull
  public final EmptyPageView userFocusBodyEmpty;

  @NonNull
  public final MRefreshLayout userFocusBodyRL;

  @NonNull
  public final MRecyclerView userFocusBodyRV;

  /**
   * Takes views the subclass has already found and cast; _localFieldCount is how many observable
   * fields ViewDataBinding should track for this binding.
   */
  protected FraUserFocusBodyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EmptyPageView userFocusBodyEmpty, MRefreshLayout userFocusBodyRL,
      MRecyclerView userFocusBodyRV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userFocusBodyEmpty = userFocusBodyEmpty;
    this.userFocusBodyRL = userFocusBodyRL;
    this.userFocusBodyRV = userFocusBodyRV;
  }

  @NonNull
  public static FraUserFocusBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraUserFocusBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; root may be null only when
    // attachToRoot is false.
    return ViewDataBinding.<FraUserFocusBodyBinding>inflateInternal(inflater, R.layout.fra_user_focus_body, root, attachToRoot, component);
  }

  @NonNull
  public static FraUserFocusBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraUserFocusBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must add the returned root view to a
    // hierarchy.
    return ViewDataBinding.<FraUserFocusBodyBinding>inflateInternal(inflater, R.layout.fra_user_focus_body, null, false, component);
  }

  public static FraUserFocusBodyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraUserFocusBodyBinding bind(@NonNull View view, @Nullable Object component) {
    // Only valid when view is the root of a fra_user_focus_body tree, since the cast relies on
    // ViewDataBinding.bind having built this layout's binding.
    return (FraUserFocusBodyBinding)bind(component, view, R.layout.fra_user_focus_body);
  }
}
