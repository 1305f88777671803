/*
 * Declares typed references to the views of the space-creation layout and the static factories
 * that produce them. Every inflate and bind overload funnels into a variant that takes the
 * component as an Object, which asks ViewDataBinding to inflate or bind this layout resource. The
 * concrete subclass then fills the final fields through the protected constructor. Callers
 * normally use the overloads without a component, which supply DataBindingUtil's default
 * component.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.spacecreate.SpaceInfoEditView;
import cc.velnomex.ky.mvp.ui.activity.spacecreate.view.SpaceEditView;

/**
 * Abstract so that a layout-specific subclass can map view ids to slots. Each public field is
 * final and assigned once in the constructor, so the references stay fixed for the binding's life.
 */
public abstract class LayoutSpaceCreateBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView backImg;

  @NonNull
  public final TextView commitApply;

  @NonNull
  public final FrameLayout flcommitApply;

  @NonNull
  public final LinearLayout llspaceInfo;

  @NonNull
  public final RelativeLayout rootview;

  @NonNull
  public final LinearLayout selectSpaceImg;

  @NonNull
  public final ConstraintLayout selectSpaceImg2;

  @NonNull
  public final ConstraintLayout selectSpaceType;

  @NonNull
  public final AppCompatImageView spaceCreateInfo;

  @NonNull
  public final AppCompatImageView spaceImg;

  /**
   * The casts in the subclass constructor must match these custom widget types, or construction
   * fails with a ClassCastException.
   */
  @NonNull
  public final SpaceInfoEditView spaceInfoEditView;

  @NonNull
  public final SpaceEditView spaceMemeberName;

  @NonNull
  public final SpaceEditView spaceName;

  @NonNull
  public final TextView spaceTypeName;

  @NonNull
  public final AppCompatImageView spaceUploadImg;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * _localFieldCount is the number of observable fields the binding watches, and the subclass
   * passes 0. The view arguments arrive already cast from the mapped array, in the alphabetical
   * order of the fields.
   */
  protected LayoutSpaceCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backImg, TextView commitApply, FrameLayout flcommitApply,
      LinearLayout llspaceInfo, RelativeLayout rootview, LinearLayout selectSpaceImg,
      ConstraintLayout selectSpaceImg2, ConstraintLayout selectSpaceType,
      AppCompatImageView spaceCreateInfo, AppCompatImageView spaceImg,
      SpaceInfoEditView spaceInfoEditView, SpaceEditView spaceMemeberName,
      SpaceEditView spaceName, TextView spaceTypeName, AppCompatImageView spaceUploadImg,
      RelativeLayout titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImg = backImg;
    this.commitApply = commitApply;
    this.flcommitApply = flcommitApply;
    this.llspaceInfo = llspaceInfo;
    this.rootview = rootview;
    this.selectSpaceImg = selectSpaceImg;
    this.selectSpaceImg2 = selectSpaceImg2;
    this.selectSpaceType = selectSpaceType;
    this.spaceCreateInfo = spaceCreateInfo;
    this.spaceImg = spaceImg;
    this.spaceInfoEditView = spaceInfoEditView;
    this.spaceMemeberName = spaceMemeberName;
    this.spaceName = spaceName;
    this.spaceTypeName = spaceTypeName;
    this.spaceUploadImg = spaceUploadImg;
    this.titleBar = titleBar;
  }

  @NonNull
  public static LayoutSpaceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutSpaceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for it, and the cast
    // narrows the result to this layout's binding type.
    return (LayoutSpaceCreateBinding)ViewDataBinding.<LayoutSpaceCreateBinding>inflateInternal(inflater, R.layout.layout_space_create, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSpaceCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutSpaceCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutSpaceCreateBinding)ViewDataBinding.<LayoutSpaceCreateBinding>inflateInternal(inflater, R.layout.layout_space_create, null, false, component);
  }

  @NonNull
  public static LayoutSpaceCreateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * DataBinding Library to avoid compile time dependencies.
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static LayoutSpaceCreateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view that is already inflated, passing the layout id so the library can pick the
    // binding class built for that view.
    return (LayoutSpaceCreateBinding)bind(component, view, R.layout.layout_space_create);
  }
}
