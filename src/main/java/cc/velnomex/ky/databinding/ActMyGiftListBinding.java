/*
 * Gives callers typed access to four views of the act_my_gift_list layout: a HeaderView, a
 * LinearLayout, an MRefreshLayout and an MRecyclerView. It also offers the inflate and bind entry
 * points that produce such a binding. Each path passes R.layout.act_my_gift_list to a
 * ViewDataBinding helper that builds the concrete subclass.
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

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.kotlin.ui.widget.header.HeaderView;

public abstract class ActMyGiftListBinding extends ViewDataBinding {
  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final LinearLayout llNull;

  @NonNull
  public final MRefreshLayout reLayout;

  @NonNull
  public final MRecyclerView rv;

  /**
   * Parameters are positional and follow alphabetical field order, not the layout's slot order.
   * For example, llNull comes second but sits in slot 4 of ActMyGiftListBindingImpl.
   */
  protected ActMyGiftListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HeaderView headerView, LinearLayout llNull, MRefreshLayout reLayout, MRecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.llNull = llNull;
    this.reLayout = reLayout;
    this.rv = rv;
  }

  @NonNull
  public static ActMyGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component registered with DataBindingUtil. When attachToRoot is true,
    // the inflated tree is added to root; otherwise root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMyGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActMyGiftListBinding>inflateInternal(inflater, R.layout.act_my_gift_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActMyGiftListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the tree comes back detached and must be added to a hierarchy by the
    // caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActMyGiftListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActMyGiftListBinding>inflateInternal(inflater, R.layout.act_my_gift_list, null, false, component);
  }

  public static ActMyGiftListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActMyGiftListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from act_my_gift_list without inflating a new one. The cast
    // narrows the general binding type that the helper returns.
    return (ActMyGiftListBinding)bind(component, view, R.layout.act_my_gift_list);
  }
}
