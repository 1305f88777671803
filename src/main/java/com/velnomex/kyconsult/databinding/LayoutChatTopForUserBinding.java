/*
 * Declares typed handles to every id-bearing view of the user-side chat header layout, plus static
 * factories that return a binding for it. The protected constructor takes the binding component,
 * the root view, the count of observed local fields, and then one view per field in the same order
 * the fields are declared, assigning each once; a concrete subclass supplies the casts, so a view
 * added here needs a parameter in the same position there. The inflate overloads inflate the
 * layout and return its binding, the bind overloads wrap a tree that is already inflated, and each
 * overload without a component argument fills in the data-binding default component.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cc.velnomex.pay.widgets.CouponView;
import cc.velnomex.pay.widgets.MoneyView;

import com.velnomex.kyconsult.R;
import com.kotlin.ui.widget.FitTextView;
import com.kotlin.ui.widget.common.number.KYFontNumberView;
import com.kotlin.ui.widget.roundview.RoundLinearLayout;
import com.kotlin.ui.widget.roundview.RoundTextView;

public abstract class LayoutChatTopForUserBinding extends ViewDataBinding {
  /**
   * Fields are ordered by name rather than by position in the layout, and the constructor
   * parameters share that order.
   */
  @NonNull
  public final RelativeLayout chatCallParent;

  @NonNull
  public final RelativeLayout chatTextParent;

  @NonNull
  public final CouponView couponView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * ivPhoto, ivPhotoCall and ivPhotoUnServer are three distinct views with three ids; the same
   * plain, Call and UnServer split recurs for ivVip, layoutName, tvNickName and tvStatus, so
   * setting one of them leaves the other two unchanged.
   */
  @NonNull
  public final AppCompatImageView ivPhoto;

  @NonNull
  public final AppCompatImageView ivPhotoCall;

  @NonNull
  public final AppCompatImageView ivPhotoUnServer;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final AppCompatImageView ivVipCall;

  @NonNull
  public final AppCompatImageView ivVipUnServer;

  @NonNull
  public final ConstraintLayout layoutCallServer;

  @NonNull
  public final FrameLayout layoutCallService;

  @NonNull
  public final ConstraintLayout layoutDownTime;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutNameCall;

  @NonNull
  public final LinearLayout layoutNameUnServer;

  @NonNull
  public final ConstraintLayout layoutServer;

  @NonNull
  public final FrameLayout layoutService;

  @NonNull
  public final LinearLayoutCompat layoutTag;

  @NonNull
  public final LinearLayoutCompat layoutTopRight;

  @NonNull
  public final LinearLayoutCompat layoutTopRightCall;

  @NonNull
  public final LinearLayout layoutUnService;

  /**
   * line and vStatusPoint are typed as plain View, so only View methods are reachable without a
   * cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final MoneyView moneyViewCall;

  @NonNull
  public final MoneyView moneyViewText;

  @NonNull
  public final LinearLayout powerPrice;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final com.kotlin.ui.widget.FitTextView topTitleText;

  @NonNull
  public final RoundTextView tvAddTimeBtn;

  @NonNull
  public final RoundTextView tvAddTimeBtnCall;

  /**
   * Named tvDes although its layout id is tv_des; data binding turns snake-case ids into
   * camel-case field names, as with tvTel.
   */
  @NonNull
  public final FitTextView tvDes;

  @NonNull
  public final KYFontNumberView tvDownTime;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickNameCall;

  @NonNull
  public final FitTextView tvNickNameUnServer;

  @NonNull
  public final RoundTextView tvOrderBtn;

  @NonNull
  public final FitTextView tvServiceCount;

  @NonNull
  public final FitTextView tvStatus;

  @NonNull
  public final FitTextView tvStatusCall;

  @NonNull
  public final FitTextView tvStatusUnServer;

  @NonNull
  public final FitTextView tvTel;

  @NonNull
  public final FitTextView unReadNum;

  @NonNull
  public final RoundLinearLayout unReadRoot;

  @NonNull
  public final FitTextView unServiceInput;

  @NonNull
  public final View vStatusPoint;

  @NonNull
  public final LinearLayout vTagView;

  protected LayoutChatTopForUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout chatCallParent, RelativeLayout chatTextParent,
      CouponView couponView, AppCompatImageView ivBack, AppCompatImageView ivMore,
      AppCompatImageView ivPhoto, AppCompatImageView ivPhotoCall,
      AppCompatImageView ivPhotoUnServer, AppCompatImageView ivVip, AppCompatImageView ivVipCall,
      AppCompatImageView ivVipUnServer, ConstraintLayout layoutCallServer,
      FrameLayout layoutCallService, ConstraintLayout layoutDownTime, LinearLayout layoutName,
      LinearLayout layoutNameCall, LinearLayout layoutNameUnServer, ConstraintLayout layoutServer,
      FrameLayout layoutService, LinearLayoutCompat layoutTag, LinearLayoutCompat layoutTopRight,
      LinearLayoutCompat layoutTopRightCall, LinearLayout layoutUnService, View line,
      MoneyView moneyViewCall, MoneyView moneyViewText, LinearLayout powerPrice,
      RelativeLayout titleBar, FitTextView topTitleText, RoundTextView tvAddTimeBtn,
      RoundTextView tvAddTimeBtnCall, FitTextView tvDes, KYFontNumberView tvDownTime,
      TextView tvNickName, TextView tvNickNameCall, FitTextView tvNickNameUnServer,
      RoundTextView tvOrderBtn, FitTextView tvServiceCount, FitTextView tvStatus,
      FitTextView tvStatusCall, FitTextView tvStatusUnServer, FitTextView tvTel,
      FitTextView unReadNum, RoundLinearLayout unReadRoot, FitTextView unServiceInput,
      View vStatusPoint, LinearLayout vTagView) {
    // Passes the local field count up; the concrete subclass gives 0, as nothing here is observed.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment stores the argument as is; since the fields are final, the views cannot be
    // swapped after construction.
    this.chatCallParent = chatCallParent;
    this.chatTextParent = chatTextParent;
    this.couponView = couponView;
    this.ivBack = ivBack;
    this.ivMore = ivMore;
    this.ivPhoto = ivPhoto;
    this.ivPhotoCall = ivPhotoCall;
    this.ivPhotoUnServer = ivPhotoUnServer;
    this.ivVip = ivVip;
    this.ivVipCall = ivVipCall;
    this.ivVipUnServer = ivVipUnServer;
    this.layoutCallServer = layoutCallServer;
    this.layoutCallService = layoutCallService;
    this.layoutDownTime = layoutDownTime;
    this.layoutName = layoutName;
    this.layoutNameCall = layoutNameCall;
    this.layoutNameUnServer = layoutNameUnServer;
    this.layoutServer = layoutServer;
    this.layoutService = layoutService;
    this.layoutTag = layoutTag;
    this.layoutTopRight = layoutTopRight;
    this.layoutTopRightCall = layoutTopRightCall;
    this.layoutUnService = layoutUnService;
    this.line = line;
    this.moneyViewCall = moneyViewCall;
    this.moneyViewText = moneyViewText;
    this.powerPrice = powerPrice;
    this.titleBar = titleBar;
    this.topTitleText = topTitleText;
    this.tvAddTimeBtn = tvAddTimeBtn;
    this.tvAddTimeBtnCall = tvAddTimeBtnCall;
    this.tvDes = tvDes;
    this.tvDownTime = tvDownTime;
    this.tvNickName = tvNickName;
    this.tvNickNameCall = tvNickNameCall;
    this.tvNickNameUnServer = tvNickNameUnServer;
    this.tvOrderBtn = tvOrderBtn;
    this.tvServiceCount = tvServiceCount;
    this.tvStatus = tvStatus;
    this.tvStatusCall = tvStatusCall;
    this.tvStatusUnServer = tvStatusUnServer;
    this.tvTel = tvTel;
    this.unReadNum = unReadNum;
    this.unReadRoot = unReadRoot;
    this.unServiceInput = unServiceInput;
    this.vStatusPoint = vStatusPoint;
    this.vTagView = vTagView;
  }

  @NonNull
  public static LayoutChatTopForUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload with the default component, which inflates with no
    // parent and no attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutChatTopForUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component; root only supplies layout
    // parameters when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatTopForUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id given here and returns the binding created for that
    // layout, so the id must be this layout's for the returned type to match.
    return ViewDataBinding.<LayoutChatTopForUserBinding>inflateInternal(inflater, R.layout.layout_chat_top_for_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutChatTopForUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is inflated without a parent and the caller must add it.
    return ViewDataBinding.<LayoutChatTopForUserBinding>inflateInternal(inflater, R.layout.layout_chat_top_for_user, null, false, component);
  }

  @NonNull
  public static LayoutChatTopForUserBinding bind(@NonNull View view) {
    // Looks up the binding for this layout id with the default component and wraps view in it.
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutChatTopForUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id picks this layout's concrete binding for view.
    return (LayoutChatTopForUserBinding) bind(component, view, R.layout.layout_chat_top_for_user);
  }
}
