/*
 * Binds the views of the fragment_user_consult layout: it holds a typed, final reference to each
 * view that has an id and offers static factories that either inflate the layout or wrap a root
 * view that already exists. Each factory passes R.layout.fragment_user_consult to
 * ViewDataBinding's inflateInternal or bind, and the data binding library then builds
 * FragmentUserConsultBindingImpl. That subclass finds the views and feeds them into the protected
 * constructor. The overloads without a component argument forward to the ones that take one, using
 * DataBindingUtil.getDefaultComponent().
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.widget.banners.BannerResLayout;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.velnomex.kyconsult.R;
import com.velnomex.kyconsult.module.home.view.KYConsultFilterView;
import com.velnomex.kyconsult.module.home.view.MoneyConsultCardView;

/**
 * Abstract because it only declares the view fields and the factories;
 * FragmentUserConsultBindingImpl does the lookup of the views and the bookkeeping for rebinding.
 */
public abstract class FragmentUserConsultBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once in the constructor, so callers can keep a
   * reference for as long as they hold this binding.
   */
  @NonNull
  public final HorizontalScrollView adScrollView;

  @NonNull
  public final BannerResLayout bannerResLayout;

  @NonNull
  public final ConstraintLayout cLayout;

  @NonNull
  public final KYConsultFilterView filterView;

  @NonNull
  public final FrameLayout flScroll;

  @NonNull
  public final ImageView ivFilter1;

  @NonNull
  public final ImageView ivFilter2;

  @NonNull
  public final ImageView ivFilter3;

  @NonNull
  public final ImageView ivFilter4;

  @NonNull
  public final ImageView ivInstructions;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutKk;

  @NonNull
  public final LinearLayout layoutMore;

  @NonNull
  public final LinearLayout layoutNav;

  @NonNull
  public final MRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout layoutServiceType;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout layoutTheme;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final AppBarLayout mAppBarLayout;

  @NonNull
  public final MRecyclerView mRecylerView;

  @NonNull
  public final MoneyConsultCardView moneyConsultCardView;

  @NonNull
  public final AppCompatImageView openSlider;

  @NonNull
  public final LinearLayout topBarView;

  @NonNull
  public final TextView tvFilter1;

  @NonNull
  public final TextView tvFilter2;

  @NonNull
  public final TextView tvFilter3;

  @NonNull
  public final TextView tvFilter4;

  @NonNull
  public final View vProgress;

  @NonNull
  public final AppCompatImageView zhiwoxinliImg;

  /**
   * The view parameters follow the alphabetical order of the field names, not their order in the
   * layout. A subclass must pass its looked-up views in exactly this sequence: adScrollView comes
   * first here but sits in slot 12 of the Impl's array. If two arguments of the same type are
   * swapped, for example two ImageViews, the code still compiles but the two fields are bound to
   * the wrong views.
   */
  protected FragmentUserConsultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HorizontalScrollView adScrollView, BannerResLayout bannerResLayout,
      ConstraintLayout cLayout, KYConsultFilterView filterView, FrameLayout flScroll,
      ImageView ivFilter1, ImageView ivFilter2, ImageView ivFilter3, ImageView ivFilter4,
      ImageView ivInstructions, ImageView ivKefu, AppCompatImageView ivSearch,
      LinearLayout layoutFilter, LinearLayout layoutKk, LinearLayout layoutMore,
      LinearLayout layoutNav, MRefreshLayout layoutRefresh, LinearLayout layoutServiceType,
      LinearLayout layoutSort, LinearLayout layoutTheme, LinearLayoutCompat linearLayoutCompat,
      AppBarLayout mAppBarLayout, MRecyclerView mRecylerView, MoneyConsultCardView moneyConsultCardView,
      AppCompatImageView openSlider, LinearLayout topBarView, TextView tvFilter1, TextView tvFilter2,
      TextView tvFilter3, TextView tvFilter4, View vProgress, AppCompatImageView zhiwoxinliImg) {
    // _localFieldCount is the number of observable fields the base class tracks for change
    // callbacks; the Impl passes 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.adScrollView = adScrollView;
    this.bannerResLayout = bannerResLayout;
    this.cLayout = cLayout;
    this.filterView = filterView;
    this.flScroll = flScroll;
    this.ivFilter1 = ivFilter1;
    this.ivFilter2 = ivFilter2;
    this.ivFilter3 = ivFilter3;
    this.ivFilter4 = ivFilter4;
    this.ivInstructions = ivInstructions;
    this.ivKefu = ivKefu;
    this.ivSearch = ivSearch;
    this.layoutFilter = layoutFilter;
    this.layoutKk = layoutKk;
    this.layoutMore = layoutMore;
    this.layoutNav = layoutNav;
    this.layoutRefresh = layoutRefresh;
    this.layoutServiceType = layoutServiceType;
    this.layoutSort = layoutSort;
    this.layoutTheme = layoutTheme;
    this.linearLayoutCompat = linearLayoutCompat;
    this.mAppBarLayout = mAppBarLayout;
    this.mRecylerView = mRecylerView;
    this.moneyConsultCardView = moneyConsultCardView;
    this.openSlider = openSlider;
    this.topBarView = topBarView;
    this.tvFilter1 = tvFilter1;
    this.tvFilter2 = tvFilter2;
    this.tvFilter3 = tvFilter3;
    this.tvFilter4 = tvFilter4;
    this.vProgress = vProgress;
    this.zhiwoxinliImg = zhiwoxinliImg;
  }

  /**
   * This is the usual entry point from a fragment's view creation.
   */
  @NonNull
  public static FragmentUserConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, and it
    // may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root. When it is false, root only
    // supplies the layout params for the top view, and the caller adds the view itself.
    return ViewDataBinding.<FragmentUserConsultBinding>inflateInternal(inflater, R.layout.fragment_user_consult, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserConsultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the top view's layout_ attributes cannot be resolved against a container, so
    // the caller must size or attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserConsultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserConsultBinding>inflateInternal(inflater, R.layout.fragment_user_consult, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of building a new tree; the view must be the
   * root of fragment_user_consult.
   */
  public static FragmentUserConsultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserConsultBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding by layout id and returns the common ViewDataBinding type,
    // hence the cast back to this class.
    return (FragmentUserConsultBinding)bind(component, view, R.layout.fragment_user_consult);
  }
}
