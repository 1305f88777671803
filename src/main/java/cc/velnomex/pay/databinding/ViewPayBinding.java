/*
 * Binding for the view_pay layout: it holds one final, non-null reference to each of 21 views, all
 * set once in the constructor. Every static inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.view_pay, and the forms without a component pass
 * DataBindingUtil's default one. bind wraps a view that is already inflated in the same way. The
 * class is abstract and ViewPayBindingImpl supplies the views and the rebind logic, so a view that
 * is added to the layout or changes type must be changed here, in the Impl's cast list and in its
 * id table together.
 */
package cc.velnomex.pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cc.velnomex.pay.R;
import com.kotlin.ui.widget.common.number.KYNumberView;

public abstract class ViewPayBinding extends ViewDataBinding {
  @NonNull
  public final TextView consultH5;

  @NonNull
  public final ImageView ivCounponArrow;

  @NonNull
  public final ImageView ivSwitchAli;

  @NonNull
  public final ImageView ivSwitchCard;

  @NonNull
  public final ImageView ivSwitchMoon;

  @NonNull
  public final ImageView ivSwitchWechat;

  @NonNull
  public final ImageView ivTermSwitch;

  @NonNull
  public final LinearLayout layoutAliPay;

  @NonNull
  public final TextView layoutDiscount;

  @NonNull
  public final TextView layoutDiscount2;

  @NonNull
  public final LinearLayout layoutPayMethodCard;

  @NonNull
  public final LinearLayout layoutPayMethodMoon;

  @NonNull
  public final LinearLayout layoutTerm;

  @NonNull
  public final LinearLayout layoutTotalPrice;

  @NonNull
  public final LinearLayout layoutWechatPay;

  /**
   * This field is typed as KYNumberView, so the layout must use that widget class here or the cast
   * in ViewPayBindingImpl fails.
   */
  @NonNull
  public final KYNumberView numberViewPayPrice;

  @NonNull
  public final TextView tvCounponInfo;

  @NonNull
  public final TextView tvPayBtn;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvUserCardMoney;

  @NonNull
  public final TextView tvUserMoonCoin;

  /**
   * The three leading arguments go to ViewDataBinding. The view arguments follow the field order
   * and are stored without checks.
   */
  protected ViewPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView consultH5,
      ImageView ivCounponArrow,
      ImageView ivSwitchAli,
      ImageView ivSwitchCard,
      ImageView ivSwitchMoon,
      ImageView ivSwitchWechat,
      ImageView ivTermSwitch,
      LinearLayout layoutAliPay,
      TextView layoutDiscount,
      TextView layoutDiscount2,
      LinearLayout layoutPayMethodCard,
      LinearLayout layoutPayMethodMoon,
      LinearLayout layoutTerm,
      LinearLayout layoutTotalPrice,
      LinearLayout layoutWechatPay,
      KYNumberView numberViewPayPrice,
      TextView tvCounponInfo,
      TextView tvPayBtn,
      TextView tvPayPrice,
      TextView tvUserCardMoney,
      TextView tvUserMoonCoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.consultH5 = consultH5;
    this.ivCounponArrow = ivCounponArrow;
    this.ivSwitchAli = ivSwitchAli;
    this.ivSwitchCard = ivSwitchCard;
    this.ivSwitchMoon = ivSwitchMoon;
    this.ivSwitchWechat = ivSwitchWechat;
    this.ivTermSwitch = ivTermSwitch;
    this.layoutAliPay = layoutAliPay;
    this.layoutDiscount = layoutDiscount;
    this.layoutDiscount2 = layoutDiscount2;
    this.layoutPayMethodCard = layoutPayMethodCard;
    this.layoutPayMethodMoon = layoutPayMethodMoon;
    this.layoutTerm = layoutTerm;
    this.layoutTotalPrice = layoutTotalPrice;
    this.layoutWechatPay = layoutWechatPay;
    this.numberViewPayPrice = numberViewPayPrice;
    this.tvCounponInfo = tvCounponInfo;
    this.tvPayBtn = tvPayBtn;
    this.tvPayPrice = tvPayPrice;
    this.tvUserCardMoney = tvUserCardMoney;
    this.tvUserMoonCoin = tvUserMoonCoin;
  }

  @NonNull
  public static ViewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPayBinding>inflateInternal(inflater, R.layout.view_pay, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add binding.getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewPayBinding>inflateInternal(inflater, R.layout.view_pay, null, false, component);
  }

  public static ViewPayBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate forms that are not deprecated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPayBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to create, and the view must come
    // from view_pay for the cast to hold.
    return (ViewPayBinding)bind(component, view, R.layout.view_pay);
  }
}
