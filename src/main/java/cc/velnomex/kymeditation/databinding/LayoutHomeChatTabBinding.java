/*
 * Gives typed access to the views of the layout_home_chat_tab layout resource and the ways to get
 * such an object. The inflate methods build a new view tree from that layout. The bind methods
 * wrap a tree that was already inflated from it. Both paths go through ViewDataBinding, which
 * returns a concrete subclass holding the views. That subclass passes the views in through the
 * protected constructor, so each field is set once and never changes. Overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() and delegate to the overload
 * that takes one.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import cc.velnomex.kymeditation.R;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.kotlin.ui.widget.banner.SearchTextBanner;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;

public abstract class LayoutHomeChatTabBinding extends ViewDataBinding {
  /**
   * Every view field is final and marked non-null, and is assigned only in the constructor from
   * the argument at its position. Its declared type must match the view the subclass casts into
   * it.
   */
  @NonNull
  public final RoundLinearLayout askQuestionView;

  @NonNull
  public final SlidingTabLayout ctl;

  @NonNull
  public final ImageView ivInstructions;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final SearchTextBanner loopView;

  @NonNull
  public final AppCompatImageView openSlider;

  @NonNull
  public final MRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout topBarView;

  @NonNull
  public final ViewPager vp;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and
   * LayoutHomeChatTabBindingImpl passes 0. Views are matched by position only. The two
   * AppCompatImageView parameters, ivSearch and openSlider, share a type, and so do ivInstructions
   * and ivKefu, so swapping either pair would still compile but would wire the wrong views.
   */
  protected LayoutHomeChatTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundLinearLayout askQuestionView, SlidingTabLayout ctl, ImageView ivInstructions,
      ImageView ivKefu, AppCompatImageView ivSearch, LinearLayoutCompat linearLayoutCompat,
      SearchTextBanner loopView, AppCompatImageView openSlider, MRefreshLayout refreshLayout,
      LinearLayout topBarView, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.askQuestionView = askQuestionView;
    this.ctl = ctl;
    this.ivInstructions = ivInstructions;
    this.ivKefu = ivKefu;
    this.ivSearch = ivSearch;
    this.linearLayoutCompat = linearLayoutCompat;
    this.loopView = loopView;
    this.openSlider = openSlider;
    this.refreshLayout = refreshLayout;
    this.topBarView = topBarView;
    this.vp = vp;
  }

  @NonNull
  public static LayoutHomeChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeChatTabBinding>inflateInternal(inflater, R.layout.layout_home_chat_tab, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeChatTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the two-argument overload, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeChatTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree has no layout parameters from a container and is
    // not attached to any view.
    return ViewDataBinding.<LayoutHomeChatTabBinding>inflateInternal(inflater, R.layout.layout_home_chat_tab, null, false, component);
  }

  public static LayoutHomeChatTabBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeChatTabBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind receives this layout's id, and its result is cast to this type, so view must
    // be the root of a tree inflated from layout_home_chat_tab.
    return (LayoutHomeChatTabBinding)bind(component, view, R.layout.layout_home_chat_tab);
  }
}
