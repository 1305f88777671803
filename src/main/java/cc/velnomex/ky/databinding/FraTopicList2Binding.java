/*
 * Holds typed references to the refresh container, the MRecyclerView list and the TextView tvNull
 * of R.layout.fra_topic_list_2. Static factories inflate or bind that layout. The inflate
 * overloads end in ViewDataBinding.inflateInternal with its id, and the bind overloads end in the
 * base bind. The overloads that omit a component use DataBindingUtil.getDefaultComponent(). A
 * generated subclass supplies the views.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;

/**
 * Typed view holder for R.layout.fra_topic_list_2: one field for each view with an id.
 */
public abstract class FraTopicList2Binding extends ViewDataBinding {
  @NonNull
  public final MRefreshLayout reLayout;

  @NonNull
  public final MRecyclerView rv;

  @NonNull
  public final TextView tvNull;

  /**
   * Parameter order reLayout, rv, tvNull differs from the slot order 2, 1, 3 that the subclass
   * reads them from, so a caller must match by name, not by slot.
   */
  protected FraTopicList2Binding(Object _bindingComponent, View _root, int _localFieldCount, MRefreshLayout reLayout, MRecyclerView rv, TextView tvNull) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reLayout = reLayout;
    this.rv = rv;
    this.tvNull = tvNull;
  }

  @NonNull
  public static FraTopicList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates against root for layout parameters, attaching only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraTopicList2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FraTopicList2Binding>inflateInternal(inflater, R.layout.fra_topic_list_2, root, attachToRoot, component);
  }

  @NonNull
  public static FraTopicList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FraTopicList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflate with an explicit component: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FraTopicList2Binding>inflateInternal(inflater, R.layout.fra_topic_list_2, null, false, component);
  }

  public static FraTopicList2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FraTopicList2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from fra_topic_list_2; the base class result is cast to this type.
    return (FraTopicList2Binding)bind(component, view, R.layout.fra_topic_list_2);
  }
}
