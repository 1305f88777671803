/*
 * Holds typed references to the views of layout_community_feeling, including a header, an image,
 * an option view and the containers around a more button. The static factories either inflate
 * R.layout.layout_community_feeling or attach to a view already inflated from it. Each of them
 * reaches ViewDataBinding.inflateInternal or bind, which creates the concrete subclass and passes
 * the found views into the protected constructor. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). All six fields are final and set once.
 */
package cc.velnomex.ky.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.ky.R;
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.CommunityListFeelingOptionView;
import cc.velnomex.ky.mvp.ui.activity.community.view.widget.ListHeaderView;

public abstract class LayoutCommunityFeelingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView btnMore;

  @NonNull
  public final ListHeaderView header;

  @NonNull
  public final AppCompatImageView ivFeeling;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final CommunityListFeelingOptionView optionView;

  /**
   * Only subclasses call this. _localFieldCount is the number of observed fields, and each view
   * argument comes from the tree the subclass has already walked.
   */
  protected LayoutCommunityFeelingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnMore, ListHeaderView header,
      AppCompatImageView ivFeeling, LinearLayout ll, LinearLayout llMore,
      CommunityListFeelingOptionView optionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMore = btnMore;
    this.header = header;
    this.ivFeeling = ivFeeling;
    this.ll = ll;
    this.llMore = llMore;
    this.optionView = optionView;
  }

  @NonNull
  public static LayoutCommunityFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the view is added to root. Otherwise root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the concrete binding class, and the type argument only fixes the
    // static return type.
    return ViewDataBinding.<LayoutCommunityFeelingBinding>inflateInternal(inflater, R.layout.layout_community_feeling, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCommunityFeelingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommunityFeelingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the root view detached and without parent layout
    // parameters.
    return ViewDataBinding.<LayoutCommunityFeelingBinding>inflateInternal(inflater, R.layout.layout_community_feeling, null, false, component);
  }

  public static LayoutCommunityFeelingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommunityFeelingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is valid only for a view inflated from this layout, since the layout id decides
    // which class is created.
    return (LayoutCommunityFeelingBinding)bind(component, view, R.layout.layout_community_feeling);
  }
}
