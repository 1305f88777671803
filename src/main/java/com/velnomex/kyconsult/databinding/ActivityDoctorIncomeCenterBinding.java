/*
 * Exposes the 21 id-bearing views of the activity_doctor_income_center layout as final fields.
 * Among them are an AppBarLayout, two HeaderView instances, a refresh layout, a recycler view, an
 * empty-page view and several KYNumberView figures. A concrete subclass finds the views and passes
 * them to the constructor, and callers obtain an instance through the static inflate and bind
 * methods. Each overload without a component parameter supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one. That
 * overload calls ViewDataBinding with R.layout.activity_doctor_income_center.
 */
package com.velnomex.kyconsult.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout;
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.velnomex.kyconsult.R;
import com.kotlin.ui.widget.common.empty.EmptyPageView;
import com.kotlin.ui.widget.common.number.KYNumberView;
import com.kotlin.ui.widget.header.HeaderView;

public abstract class ActivityDoctorIncomeCenterBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout incomeCenterAppBar;

  @NonNull
  public final HeaderView incomeCenterAppBarHV1;

  @NonNull
  public final HeaderView incomeCenterAppBarHV2;

  /**
   * Declared as plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View incomeCenterCardDivider;

  @NonNull
  public final TextView incomeCenterCardFilterMonth;

  @NonNull
  public final EmptyPageView incomeCenterEmpty;

  @NonNull
  public final LinearLayout incomeCenterFilterContainer;

  @NonNull
  public final RelativeLayout incomeCenterFilterRoot;

  @NonNull
  public final ConstraintLayout incomeCenterMonthCard;

  @NonNull
  public final KYNumberView incomeCenterMonthMoney;

  @NonNull
  public final KYNumberView incomeCenterOrderIncome;

  @NonNull
  public final AppCompatTextView incomeCenterOrderIncomeTitle;

  @NonNull
  public final MRecyclerView incomeCenterRV;

  @NonNull
  public final MRefreshLayout incomeCenterRootSRL;

  @NonNull
  public final KYNumberView incomeCenterSubsidyIncome;

  @NonNull
  public final AppCompatTextView incomeCenterSubsidyIncomeTitle;

  @NonNull
  public final AppCompatTextView incomeCenterTitle;

  /**
   * Another plain View, with the same limit as incomeCenterCardDivider.
   */
  @NonNull
  public final View incomeCenterTopBgWhite;

  @NonNull
  public final FrameLayout incomeCenterTopHeader;

  @NonNull
  public final KYNumberView incomeCenterTotalMoney;

  @NonNull
  public final TextView incomeCenterTotalMoneyPre;

  /**
   * Receives the 21 views in field declaration order and stores each unchanged; _localFieldCount
   * reaches ViewDataBinding, which sizes its observer slots by it.
   */
  protected ActivityDoctorIncomeCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout incomeCenterAppBar, HeaderView incomeCenterAppBarHV1,
      HeaderView incomeCenterAppBarHV2, View incomeCenterCardDivider,
      TextView incomeCenterCardFilterMonth, EmptyPageView incomeCenterEmpty,
      LinearLayout incomeCenterFilterContainer, RelativeLayout incomeCenterFilterRoot,
      ConstraintLayout incomeCenterMonthCard, KYNumberView incomeCenterMonthMoney,
      KYNumberView incomeCenterOrderIncome, AppCompatTextView incomeCenterOrderIncomeTitle,
      MRecyclerView incomeCenterRV, MRefreshLayout incomeCenterRootSRL,
      KYNumberView incomeCenterSubsidyIncome, AppCompatTextView incomeCenterSubsidyIncomeTitle,
      AppCompatTextView incomeCenterTitle, View incomeCenterTopBgWhite,
      FrameLayout incomeCenterTopHeader, KYNumberView incomeCenterTotalMoney,
      TextView incomeCenterTotalMoneyPre) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomeCenterAppBar = incomeCenterAppBar;
    this.incomeCenterAppBarHV1 = incomeCenterAppBarHV1;
    this.incomeCenterAppBarHV2 = incomeCenterAppBarHV2;
    this.incomeCenterCardDivider = incomeCenterCardDivider;
    this.incomeCenterCardFilterMonth = incomeCenterCardFilterMonth;
    this.incomeCenterEmpty = incomeCenterEmpty;
    this.incomeCenterFilterContainer = incomeCenterFilterContainer;
    this.incomeCenterFilterRoot = incomeCenterFilterRoot;
    this.incomeCenterMonthCard = incomeCenterMonthCard;
    this.incomeCenterMonthMoney = incomeCenterMonthMoney;
    this.incomeCenterOrderIncome = incomeCenterOrderIncome;
    this.incomeCenterOrderIncomeTitle = incomeCenterOrderIncomeTitle;
    this.incomeCenterRV = incomeCenterRV;
    this.incomeCenterRootSRL = incomeCenterRootSRL;
    this.incomeCenterSubsidyIncome = incomeCenterSubsidyIncome;
    this.incomeCenterSubsidyIncomeTitle = incomeCenterSubsidyIncomeTitle;
    this.incomeCenterTitle = incomeCenterTitle;
    this.incomeCenterTopBgWhite = incomeCenterTopBgWhite;
    this.incomeCenterTopHeader = incomeCenterTopHeader;
    this.incomeCenterTotalMoney = incomeCenterTotalMoney;
    this.incomeCenterTotalMoneyPre = incomeCenterTotalMoneyPre;
  }

  /**
   * Inflates through the default component, the same as the four-argument overload given
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  public static ActivityDoctorIncomeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorIncomeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether root becomes the parent of the new tree or only lends layout
    // parameters for it.
    return ViewDataBinding.<ActivityDoctorIncomeCenterBinding>inflateInternal(inflater, R.layout.activity_doctor_income_center, root, attachToRoot, component);
  }

  /**
   * Shorthand for inflating with no parent.
   */
  @NonNull
  public static ActivityDoctorIncomeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorIncomeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the tree stands alone until its caller adds
    // it somewhere.
    return ViewDataBinding.<ActivityDoctorIncomeCenterBinding>inflateInternal(inflater, R.layout.activity_doctor_income_center, null, false, component);
  }

  /**
   * Wraps an already inflated tree using the default component.
   */
  @NonNull
  public static ActivityDoctorIncomeCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDoctorIncomeCenterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library checks the view's layout tag against this layout id before building the binding,
    // so view must be the root of an inflated activity_doctor_income_center tree; the cast narrows
    // the general result.
    return (ActivityDoctorIncomeCenterBinding)bind(component, view, R.layout.activity_doctor_income_center);
  }
}
