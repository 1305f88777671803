/*
 * Typed holder for the fragment_user_detail layout, exposing twelve views: platform, AndroidX and
 * Material widgets alongside several custom view classes. The static inflate overloads all reach
 * ViewDataBinding.inflateInternal with R.layout.fragment_user_detail, and the bind overloads reach
 * ViewDataBinding.bind; the concrete subclass then casts its slot array into these fields. Callers
 * read the fields directly, so each field's type must match the view class in the layout, or the
 * subclass cast fails at construction.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailAddDialogView;
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailCollapseHeader;
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailSubHeaderView;
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailTabView;
import cc.velnomex.kymeditation.fennotra.view.activities.community.userDetail.view.widgets.UserDetailToolBarView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

public abstract class FragmentUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView userDetailAddDynamic;

  /**
   * Slot 11, the last mapped view; typed as UserDetailAddDialogView.
   */
  @NonNull
  public final UserDetailAddDialogView userDetailAddDynamicDialog;

  @NonNull
  public final AppBarLayout userDetailAppBar;

  @NonNull
  public final LinearLayout userDetailBody;

  @NonNull
  public final UserDetailCollapseHeader userDetailCollapseHeader;

  /**
   * Typed as MRefreshLayout; slot 6 in the subclass.
   */
  @NonNull
  public final MRefreshLayout userDetailRefreshLayout;

  /**
   * The layout root; the subclass passes bindings[0] here, and this is the view whose tag the
   * subclass clears.
   */
  @NonNull
  public final ConstraintLayout userDetailRoot;

  @NonNull
  public final UserDetailTabView userDetailScrollTab;

  @NonNull
  public final UserDetailSubHeaderView userDetailSubHeader;

  @NonNull
  public final UserDetailToolBarView userDetailToolBar;

  @NonNull
  public final AppCompatImageView userDetailTopBGAvatar;

  /**
   * Slot 9; a ViewPager from androidx.viewpager, not ViewPager2.
   */
  @NonNull
  public final ViewPager userDetailViewPager;

  /**
   * Parameters follow alphabetical field order rather than slot order; the subclass reorders its
   * array to match, so slot 10 feeds userDetailAddDynamic as the first view argument and slot 0
   * feeds userDetailRoot as the seventh.
   */
  protected FragmentUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView userDetailAddDynamic, UserDetailAddDialogView userDetailAddDynamicDialog,
      AppBarLayout userDetailAppBar, LinearLayout userDetailBody,
      UserDetailCollapseHeader userDetailCollapseHeader, MRefreshLayout userDetailRefreshLayout,
      ConstraintLayout userDetailRoot, UserDetailTabView userDetailScrollTab,
      UserDetailSubHeaderView userDetailSubHeader, UserDetailToolBarView userDetailToolBar,
      AppCompatImageView userDetailTopBGAvatar, ViewPager userDetailViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userDetailAddDynamic = userDetailAddDynamic;
    this.userDetailAddDynamicDialog = userDetailAddDynamicDialog;
    this.userDetailAppBar = userDetailAppBar;
    this.userDetailBody = userDetailBody;
    this.userDetailCollapseHeader = userDetailCollapseHeader;
    this.userDetailRefreshLayout = userDetailRefreshLayout;
    this.userDetailRoot = userDetailRoot;
    this.userDetailScrollTab = userDetailScrollTab;
    this.userDetailSubHeader = userDetailSubHeader;
    this.userDetailToolBar = userDetailToolBar;
    this.userDetailTopBGAvatar = userDetailTopBGAvatar;
    this.userDetailViewPager = userDetailViewPager;
  }

  @NonNull
  public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component; when attachToRoot is true, the inflated
    // layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserDetailBinding>inflateInternal(inflater, R.layout.fragment_user_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view is returned detached and without
    // container layout params.
    return ViewDataBinding.<FragmentUserDetailBinding>inflateInternal(inflater, R.layout.fragment_user_detail, null, false, component);
  }

  public static FragmentUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_user_detail.
    return (FragmentUserDetailBinding)bind(component, view, R.layout.fragment_user_detail);
  }
}
