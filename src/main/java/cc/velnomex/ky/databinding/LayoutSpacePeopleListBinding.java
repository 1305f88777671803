package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

/**
 * Holds references to the four views in layout_space_people_list that have an id. The root has no
 * id, so it gets no field here.
 */
public abstract class LayoutSpacePeopleListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final ExpandableListView expandListView;

  @NonNull
  public final TextView inviteIntoSpace;

  @NonNull
  public final MRefreshLayout refreshView;

  /**
   * Parameter order is alphabetical and must match the casts in LayoutSpacePeopleListBindingImpl.
   * _localFieldCount counts observed fields.
   */
  protected LayoutSpacePeopleListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImg, ExpandableListView expandListView, TextView inviteIntoSpace,
      MRefreshLayout refreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.expandListView = expandListView;
    this.inviteIntoSpace = inviteIntoSpace;
    this.refreshView = refreshView;
  }

  /**
   * root, when given, supplies layout params, and attachToRoot decides whether the inflated view
   * is added to it.
   */
  @NonNull
  public static LayoutSpacePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutSpacePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutSpacePeopleListBinding)ViewDataBinding.<LayoutSpacePeopleListBinding>inflateInternal(inflater, R.layout.layout_space_people_list, root, attachToRoot, component);
  }

  /**
   * Same as inflating with a null parent and attachToRoot false.
   */
  @NonNull
  public static LayoutSpacePeopleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutSpacePeopleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutSpacePeopleListBinding)ViewDataBinding.<LayoutSpacePeopleListBinding>inflateInternal(inflater, R.layout.layout_space_people_list, null, false, component);
  }

  /**
   * Wraps an existing root view of this layout using the default component, and the result is cast
   * to this type.
   */
  @NonNull
  public static LayoutSpacePeopleListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutSpacePeopleListBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSpacePeopleListBinding)bind(component, view, R.layout.layout_space_people_list);
  }
}
