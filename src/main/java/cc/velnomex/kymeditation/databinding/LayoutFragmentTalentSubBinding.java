/*
 * Holds references to the two views of layout_fragment_talent_sub, a RecyclerView and an
 * MRefreshLayout, and provides static factories that inflate that layout or bind to a view already
 * inflated from it. The subclass LayoutFragmentTalentSubBindingImpl locates both views and passes
 * them to the constructor. Overloads without a component use DataBindingUtil.getDefaultComponent()
 * and delegate to the overloads that take one.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

public abstract class LayoutFragmentTalentSubBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView peopleRecy;

  @NonNull
  public final MRefreshLayout refreshLayout;

  /**
   * Keeps the located views as public final fields; the argument order must match the casts in
   * LayoutFragmentTalentSubBindingImpl.
   */
  protected LayoutFragmentTalentSubBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView peopleRecy, MRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.peopleRecy = peopleRecy;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static LayoutFragmentTalentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_fragment_talent_sub, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutFragmentTalentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_fragment_talent_sub, attaching it to root only if attachToRoot is
    // true.
    return ViewDataBinding.<LayoutFragmentTalentSubBinding>inflateInternal(inflater, R.layout.layout_fragment_talent_sub, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFragmentTalentSubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_fragment_talent_sub, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutFragmentTalentSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the inflated tree is returned detached, and no parent layout params are
    // applied to its root.
    return ViewDataBinding.<LayoutFragmentTalentSubBinding>inflateInternal(inflater, R.layout.layout_fragment_talent_sub, null, false, component);
  }

  public static LayoutFragmentTalentSubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutFragmentTalentSubBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for an existing view by the layout id and casts it to this type.
    return (LayoutFragmentTalentSubBinding)bind(component, view, R.layout.layout_fragment_talent_sub);
  }
}
