/*
 * Gives typed, non-null references to the views of the fragment_talent_detail layout, along with
 * static factories that create the binding. The class only stores views. A concrete subclass,
 * picked by the data binding runtime for this layout id, finds each view in the inflated tree and
 * passes it to the protected constructor, which fills the final fields once. Callers get an
 * instance in one of two ways: inflating the layout through an inflate overload, which goes
 * through ViewDataBinding.inflateInternal, or wrapping an already inflated view with bind. After
 * that they work with the view fields directly.
 */
package com.live.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnotra.kotlin.widget.ExpandableTextView;
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.imageview.CircleImageView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.kotlin.ui.widget.roundview.RoundTextView;
import com.live.chat.R;

public abstract class FragmentTalentDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clStatus;

  @NonNull
  public final CommonTabLayout ctl;

  @NonNull
  public final AppCompatImageView editImg;

  @NonNull
  public final LinearLayout editProfileView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final FitTextView ivLabel;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CircleImageView ivNavIcon;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundLinearLayout settingGroupView;

  @NonNull
  public final AppCompatImageView settingImg;

  @NonNull
  public final MRefreshLayout srl;

  @NonNull
  public final LinearLayout startLiving;

  @NonNull
  public final AppCompatImageView startLivingImg;

  @NonNull
  public final LinearLayout talentSetting;

  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final FitTextView tvDo;

  @NonNull
  public final FitTextView tvFans;

  @NonNull
  public final RoundTextView tvFocus;

  @NonNull
  public final FitTextView tvInfo;

  @NonNull
  public final FitTextView tvInfoPersonal;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final FitTextView tvName;

  @NonNull
  public final FitTextView tvNavName;

  @NonNull
  public final FitTextView tvPraise;

  @NonNull
  public final FitTextView tvService;

  @NonNull
  public final RoundTextView tvSubscribe;

  @NonNull
  public final FitTextView tvTitle;

  @NonNull
  public final ViewPager2 vp;

  /**
   * Receives the views in alphabetical order of field name, and a subclass must pass them in
   * exactly this order. Many parameters share a type such as FitTextView, LinearLayout or
   * AppCompatImageView, so a swapped argument would still compile and leave two fields pointing at
   * each other's views.
   */
  protected FragmentTalentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ConstraintLayout clHead, ConstraintLayout clStatus, CommonTabLayout ctl,
      AppCompatImageView editImg, LinearLayout editProfileView, ImageView ivBack, ImageView ivBg,
      CircleImageView ivIcon, FitTextView ivLabel, ImageView ivMore, CircleImageView ivNavIcon,
      LinearLayout llUser, RecyclerView recyclerView, RoundLinearLayout settingGroupView,
      AppCompatImageView settingImg, MRefreshLayout srl, LinearLayout startLiving,
      AppCompatImageView startLivingImg, LinearLayout talentSetting, ExpandableTextView tvContent,
      FitTextView tvDo, FitTextView tvFans, RoundTextView tvFocus, FitTextView tvInfo,
      FitTextView tvInfoPersonal, TextView tvIntroduce, FitTextView tvName, FitTextView tvNavName,
      FitTextView tvPraise, FitTextView tvService, RoundTextView tvSubscribe, FitTextView tvTitle,
      ViewPager2 vp) {
    // The base class keeps the root view and the binding component, and _localFieldCount is the
    // number of observable fields it will watch for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clHead = clHead;
    this.clStatus = clStatus;
    this.ctl = ctl;
    this.editImg = editImg;
    this.editProfileView = editProfileView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivIcon = ivIcon;
    this.ivLabel = ivLabel;
    this.ivMore = ivMore;
    this.ivNavIcon = ivNavIcon;
    this.llUser = llUser;
    this.recyclerView = recyclerView;
    this.settingGroupView = settingGroupView;
    this.settingImg = settingImg;
    this.srl = srl;
    this.startLiving = startLiving;
    this.startLivingImg = startLivingImg;
    this.talentSetting = talentSetting;
    this.tvContent = tvContent;
    this.tvDo = tvDo;
    this.tvFans = tvFans;
    this.tvFocus = tvFocus;
    this.tvInfo = tvInfo;
    this.tvInfoPersonal = tvInfoPersonal;
    this.tvIntroduce = tvIntroduce;
    this.tvName = tvName;
    this.tvNavName = tvNavName;
    this.tvPraise = tvPraise;
    this.tvService = tvService;
    this.tvSubscribe = tvSubscribe;
    this.tvTitle = tvTitle;
    this.vp = vp;
  }

  @NonNull
  public static FragmentTalentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless one was installed with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTalentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_talent_detail. With attachToRoot true the new tree is added to
    // root; with false, root only supplies layout parameters for the top view. A null root gives a
    // detached tree.
    return ViewDataBinding.<FragmentTalentDetailBinding>inflateInternal(inflater, R.layout.fragment_talent_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTalentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the tree comes back detached, so the caller must add
    // getRoot() to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTalentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so no layout parameters are made for the top view until it
    // is added to a parent.
    return ViewDataBinding.<FragmentTalentDetailBinding>inflateInternal(inflater, R.layout.fragment_talent_detail, null, false, component);
  }

  public static FragmentTalentDetailBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from fragment_talent_detail, such as one a fragment
    // inflated itself, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTalentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding class from the layout id. The cast relies on that id, so
    // the view passed in is expected to be the root of this layout.
    return (FragmentTalentDetailBinding)bind(component, view, R.layout.fragment_talent_detail);
  }
}
