/*
 * Gives typed access to the fourteen views of the layout_home_tab_fragment layout resource and the
 * ways to get such an object. The inflate methods build a fresh view tree from that layout, and
 * the bind methods wrap a tree already inflated from it. Both go through ViewDataBinding, which
 * returns a concrete subclass holding the views. That subclass supplies each view through the
 * protected constructor, so the fields are fixed for the object's life. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent() and delegate to the overload that
 * takes one.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.widget.banners.BannerResLayout;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.kotlin.ui.widget.FitTextView;

public abstract class LayoutHomeTabFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and marked non-null, and is assigned once in the constructor from the
   * argument at its position. The view the subclass casts into it must really be of the declared
   * type.
   */
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final LinearLayout detailInfoView;

  @NonNull
  public final AppCompatImageView luckyCardView;

  @NonNull
  public final RecyclerView peopleRecy;

  @NonNull
  public final LinearLayout peopleRecyTitle;

  @NonNull
  public final MRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * tabBigBannerPager and tabSmallBannerPager share the type BannerResLayout, so only their
   * constructor position decides which banner each one receives. Swapping them would still
   * compile.
   */
  @NonNull
  public final BannerResLayout tabBigBannerPager;

  @NonNull
  public final BannerResLayout tabSmallBannerPager;

  @NonNull
  public final TextView timeStr;

  @NonNull
  public final FitTextView tipText;

  @NonNull
  public final LinearLayout userInfoView;

  /**
   * _localFieldCount is the number of observable fields the base class tracks, and
   * LayoutHomeTabFragmentBindingImpl passes 0. Several parameters share a type: avatar, bgImg and
   * luckyCardView are all AppCompatImageView, and detailInfoView, peopleRecyTitle and userInfoView
   * are all LinearLayout. Reordering parameters therefore has to be matched exactly by every
   * caller, or views land in the wrong fields without any error.
   */
  protected LayoutHomeTabFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, AppCompatImageView bgImg, FrameLayout contentRoot,
      LinearLayout detailInfoView, AppCompatImageView luckyCardView, RecyclerView peopleRecy,
      LinearLayout peopleRecyTitle, MRefreshLayout refreshLayout, NestedScrollView scrollView,
      BannerResLayout tabBigBannerPager, BannerResLayout tabSmallBannerPager, TextView timeStr,
      FitTextView tipText, LinearLayout userInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bgImg = bgImg;
    this.contentRoot = contentRoot;
    this.detailInfoView = detailInfoView;
    this.luckyCardView = luckyCardView;
    this.peopleRecy = peopleRecy;
    this.peopleRecyTitle = peopleRecyTitle;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.tabBigBannerPager = tabBigBannerPager;
    this.tabSmallBannerPager = tabSmallBannerPager;
    this.timeStr = timeStr;
    this.tipText = tipText;
    this.userInfoView = userInfoView;
  }

  @NonNull
  public static LayoutHomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new tree to root. With false, root is used only for layout
    // parameters, following LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeTabFragmentBinding>inflateInternal(inflater, R.layout.layout_home_tab_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned tree gets no container layout parameters
    // and stays detached.
    return ViewDataBinding.<LayoutHomeTabFragmentBinding>inflateInternal(inflater, R.layout.layout_home_tab_fragment, null, false, component);
  }

  public static LayoutHomeTabFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeTabFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout's id, and the result is cast to this type, so view must
    // be the root of a tree inflated from layout_home_tab_fragment.
    return (LayoutHomeTabFragmentBinding)bind(component, view, R.layout.layout_home_tab_fragment);
  }
}
