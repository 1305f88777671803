/*
 * Gives typed access to seventeen views of the home_tab_chat_fragment layout, and static factories
 * that either inflate that layout or attach to a view tree already inflated from it. Each overload
 * without a component argument forwards to its deprecated twin with DataBindingUtil's default
 * component. Those twins pass R.layout.home_tab_chat_fragment to ViewDataBinding's inflate or bind
 * helpers, which build the concrete subclass. Every field is final and set once in the
 * constructor, so a subclass must locate all views before calling super.
 */
package cc.velnomex.kymeditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.widget.banners.BannerResLayout;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.kotlin.ui.widget.banner.SearchTextBanner;
import com.kotlin.ui.widget.indicator.MIndicator;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;

public abstract class HomeTabChatFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout askQuestion;

  @NonNull
  public final RoundLinearLayout askQuestionView;

  @NonNull
  public final BannerResLayout bannerResLayout;

  @NonNull
  public final AppCompatImageView bgImg;

  @NonNull
  public final ImageView ivInstructions;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayout liveGroup;

  @NonNull
  public final RecyclerView liveRecycler;

  @NonNull
  public final SearchTextBanner loopView;

  @NonNull
  public final MIndicator magicIndicator;

  @NonNull
  public final AppCompatImageView openSlider;

  @NonNull
  public final MRefreshLayout refreshLayout;

  /**
   * Despite its name, this is the view with id rootView, which the subclass maps to slot 2. It is
   * not the outermost view that getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout topBarView;

  @NonNull
  public final ViewPager2 vp;

  /**
   * _localFieldCount is the number of observable fields the binding tracks. Subclasses must supply
   * the views in exactly this parameter order; a swapped pair either stores the wrong view or
   * fails the subclass's cast.
   */
  protected HomeTabChatFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout askQuestion, RoundLinearLayout askQuestionView, BannerResLayout bannerResLayout,
      AppCompatImageView bgImg, ImageView ivInstructions, ImageView ivKefu, AppCompatImageView ivSearch,
      LinearLayoutCompat linearLayoutCompat, LinearLayout liveGroup, RecyclerView liveRecycler,
      SearchTextBanner loopView, MIndicator magicIndicator, AppCompatImageView openSlider,
      MRefreshLayout refreshLayout, ConstraintLayout rootView, LinearLayout topBarView, ViewPager2 vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askQuestion = askQuestion;
    this.askQuestionView = askQuestionView;
    this.bannerResLayout = bannerResLayout;
    this.bgImg = bgImg;
    this.ivInstructions = ivInstructions;
    this.ivKefu = ivKefu;
    this.ivSearch = ivSearch;
    this.linearLayoutCompat = linearLayoutCompat;
    this.liveGroup = liveGroup;
    this.liveRecycler = liveRecycler;
    this.loopView = loopView;
    this.magicIndicator = magicIndicator;
    this.openSlider = openSlider;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.topBarView = topBarView;
    this.vp = vp;
  }

  @NonNull
  public static HomeTabChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, and a null root means none are resolved.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTabChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is handed to inflateInternal together with this layout id, and inflateInternal
    // returns the binding built for that layout.
    return ViewDataBinding.<HomeTabChatFragmentBinding>inflateInternal(inflater, R.layout.home_tab_chat_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static HomeTabChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not resolved against any
    // container until the caller adds the view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeTabChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeTabChatFragmentBinding>inflateInternal(inflater, R.layout.home_tab_chat_fragment, null, false, component);
  }

  public static HomeTabChatFragmentBinding bind(@NonNull View view) {
    // For a tree that is already inflated, such as a fragment's view. The argument must be the
    // root of a home_tab_chat_fragment tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTabChatFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for this layout id being a
    // HomeTabChatFragmentBinding.
    return (HomeTabChatFragmentBinding)bind(component, view, R.layout.home_tab_chat_fragment);
  }
}
