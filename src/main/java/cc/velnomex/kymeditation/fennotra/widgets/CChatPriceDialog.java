/*
 * Shows a bottom-anchored purchase dialog with a price, a title and subtitle, an optional
 * struck-through original price and the user's balance, which is fetched asynchronously. It then
 * points the confirm button either at RechargeAct or at the caller's pay listener. builder() must
 * run before show(...), because show only acts when dialog is non-null and fills the views that
 * builder binds. show stores the price and pay listener first. The balance callback then calls
 * setBtn, which compares the stored price with the fetched balance. Every dismissal, whether from
 * the close button, the back key or dismiss(), is reported to the optional Back listener.
 */
package cc.velnomex.kymeditation.fennotra.widgets;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.fennotra.utils.AntiShake;
import cc.velnomex.kymeditation.fennotra.utils.CUtils;
import cc.velnomex.kymeditation.fennotra.utils.DeviceUtils;
import cc.velnomex.kymeditation.fennotra.utils.ToActUtils;
import cc.velnomex.kymeditation.fennotra.view.activities.RechargeAct;
import cc.velnomex.pay.bean.YLBInfo;
import cc.velnomex.pay.cashier.CashierUtil;
import cc.velnomex.pay.listener.YLBInfoListener;
import cc.velnomex.pay.utils.MoneyUtils;

import com.dalnotra.kotlin.commom.UMParams;
import com.dalnotra.kotlin.commom.Utils;
import com.dalnotra.kotlin.utils.GsonUtils;
import com.dalnotra.kotlin.utils.SPUtils;
import com.dalnotra.kotlin.utils.UMUtils;
import com.dalnotra.kotlin.utils.record.RecordUtils;
import com.noober.background.view.BLTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CChatPriceDialog {

    private Activity act;
    private Dialog dialog;
    /**
     * Window width in pixels, read once in the constructor and used only as the content view's
     * minimum width.
     */
    private int w;
    private TextView tvTitle;
    private TextView tvSub;
    private RelativeLayout rl;
    private LinearLayout llClose;
    private TextView tvPrice;
    private BLTextView tvOK;
    /**
     * Shared click debouncer; CUtils.isShake consults it so repeated taps on the close row and the
     * recharge button are dropped.
     */
    private AntiShake shake;
    /**
     * Stored by show; setBtn installs it only when it is non-null, so a null listener leaves the
     * confirm button's previous listener in place.
     */
    private View.OnClickListener payOrderClick;
    /**
     * Numeric text set by show and parsed with Float.valueOf in setBtn, so it must parse as a
     * float.
     */
    private String price;
    private TextView tvOverage;
    private TextView tvOrigin;

    /**
     * The dismiss listener reads this field when the dialog closes, so the listener may be set
     * before or after builder().
     */
    public void setBack(Back back) {
        this.back = back;
    }

    private Back back;

    public CChatPriceDialog(Activity act, AntiShake shake) {
        this.act = act;
        w = DeviceUtils.getWindowWidth(act);
        this.shake = shake;
    }

    @SuppressLint("SetTextI18n")
    public CChatPriceDialog builder() {

        View view = LayoutInflater.from(act).inflate(
                R.layout.view_chat_edit_dialog, null);
        tvTitle = view.findViewById(R.id.tvTitle);
        tvSub = view.findViewById(R.id.tvSub);
        rl = view.findViewById(R.id.rl);
        llClose = view.findViewById(R.id.llClose);
        tvPrice = view.findViewById(R.id.tvPrice);
        tvOK = view.findViewById(R.id.tvOK);
        tvOverage = view.findViewById(R.id.tvOverage);
        tvOrigin = view.findViewById(R.id.tvOrigin);
        view.setMinimumWidth(w);

        dialog = new Dialog(act, R.style.ActionSheetDialogStyle);
        // Outside taps are ignored; the dialog closes through the close row, the back key or
        // dismiss().
        dialog.setCanceledOnTouchOutside(false);
        // Fires on every dismissal path, including programmatic dismiss() and the tracked close
        // click.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (back != null)
                    back.dialogDismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // A transparent, full-window dialog with bottom gravity keeps the content at the bottom
        // and leaves the rest of the screen see-through.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        window.setGravity(Gravity.BOTTOM);
        //设置弹出动画
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);

        init();

        return this;
    }

    private void init() {
        llClose.setOnClickListener(listener);
        // rl shares the listener but has no switch case, so a tap on it is only tracked and does
        // not close the dialog.
        rl.setOnClickListener(listener);
    }

    private final View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A debounced tap still reports the click to analytics before returning.
            if (CUtils.isShake(v, shake)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            switch (v.getId()) {
                case R.id.llClose:
                    // "PTSku" holds a ViewCharge as JSON. Its map supplies the name used for the
                    // SKU type and the sku_id for the back-click event.
                    String sku = SPUtils.INSTANCE.getString("PTSku");
                    if (!TextUtils.isEmpty(sku)) {
                        RecordUtils.ViewCharge viewCharge = GsonUtils.getInstance().gson().fromJson(sku, RecordUtils.ViewCharge.class);
                        if (viewCharge != null && viewCharge.getHashMap() != null) {
                            String s = "";
                            try {
                                // If "chargename" is absent, toString on null throws, and the
                                // catch falls back to "sku_type"; "sku_id" is read with no such
                                // fallback.
                                s = viewCharge.getHashMap().get("chargename").toString();
                            } catch (Exception e) {
                                s = viewCharge.getHashMap().get("sku_type").toString();
                                e.printStackTrace();
                            }
                            UMUtils.event(new RecordUtils.ClkChargeBuynowBack(new Utils().getPTSkuType(s), viewCharge.getHashMap().get("sku_id").toString()));
                        }
                    }
                    // Runs whether or not the analytics branch ran, and triggers
                    // Back.dialogDismiss through the dismiss listener.
                    dialog.dismiss();
                    break;
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    };

    /**
     * The order is: store price and listener, set the price text, start the balance request, set
     * the texts, then show. Until the balance callback arrives, tvOK keeps its earlier text and
     * listener.
     */
    public void show(String price, String sku, String chargePoint, String subPoint, View.OnClickListener payOrderClick, String originPrice) {
        this.price = price;
        this.payOrderClick = payOrderClick;
        // When not logged in, the user is sent to login and the dialog is not shown, though price
        // and payOrderClick are already stored.
        if (!CUtils.isLogin()) {
            CUtils.toLogin(act);
        } else {
            // Without a prior builder() call, dialog is null and nothing is displayed.
            if (dialog != null) {
                tvPrice.setText(price);
                CashierUtil.INSTANCE.getYLBInfo(new YLBInfoListener() {
                    @Override
                    public void onGetYLBInfo(YLBInfo info) {
                        // A null info counts as a zero balance, so any positive price puts the
                        // button in recharge mode.
                        if (info == null) {
                            tvOverage.setText(MoneyUtils.INSTANCE.parseMoney(0));
                            setBtn("0");
                        } else {
                            tvOverage.setText(MoneyUtils.INSTANCE.parseMoney(info.getBalance()));
                            // The same parseMoney string that is displayed is also passed to
                            // setBtn for the numeric comparison.
                            setBtn(MoneyUtils.INSTANCE.parseMoney(info.getBalance()));
                        }
                    }
                });
                tvTitle.setText(chargePoint);
                tvSub.setText(subPoint);
                // For example, originPrice "30" is shown as 30 followed by the coin suffix, with a
                // line through it.
                if (!TextUtils.isEmpty(originPrice)) {
                    this.tvOrigin.setText(originPrice + "月亮币");
                    this.tvOrigin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                } else {
                    this.tvOrigin.setText("");
                }
                // Calling show on a visible dialog just refreshes its texts and balance without
                // re-showing it.
                if (!dialog.isShowing()) {
                    try {
                        // Exceptions from Dialog.show, such as a window token that is no longer
                        // valid, are printed and swallowed.
                        dialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * The button switches to recharge only when price is strictly greater: price "10" with balance
     * "9.5" gives recharge, while "10" with "10" gives purchase.
     */
    private void setBtn(String balance) {
        if (Float.valueOf(price) > Float.valueOf(balance)) {
            //充值
            tvOK.setText("立即充值");
            // Each call replaces tvOK's click listener, so the most recent setBtn call decides
            // what the button does.
            tvOK.setOnClickListener(v -> {
                if (CUtils.isShake(v, shake)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                Intent intent = new Intent(act, RechargeAct.class);
                // The extra carries the current balance string, not the price.
                intent.putExtra("PRICE", balance);
                ToActUtils.toAct(act, intent);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        } else {
            //支付
            tvOK.setText("确认购买");
            if (payOrderClick != null) {
                // Captures the listener as it is now; a later show with a new listener takes
                // effect only when setBtn runs again.
                View.OnClickListener click = payOrderClick;
                tvOK.setOnClickListener(v -> {
                    // Logs the confirm-pay event and then delegates, with no debounce check on
                    // this path.
                    UMUtils.onEvent(act, UMParams.v1_clk_confirm_pay);
                    click.onClick(v);
                });
            }
        }
    }

    /**
     * Applies the given balance right away so the button updates, then re-fetches, and the fetched
     * balance overwrites both the balance text and the button mode when it arrives.
     */
    public void refreshData(String balance) {
        setBtn(balance);
        CashierUtil.INSTANCE.getYLBInfo(new YLBInfoListener() {
            @Override
            public void onGetYLBInfo(YLBInfo info) {
                if (info == null) {
                    tvOverage.setText(MoneyUtils.INSTANCE.parseMoney(0));
                    setBtn("0");
                } else {
                    tvOverage.setText(MoneyUtils.INSTANCE.parseMoney(info.getBalance()));
                    setBtn(MoneyUtils.INSTANCE.parseMoney(info.getBalance()));
                }
            }
        });
    }

    /**
     * Optional callback told each time the dialog is dismissed.
     */
    public interface Back {
        void dialogDismiss();
    }

    /**
     * Does nothing before builder(); exceptions from dismissing are printed and swallowed.
     */
    public void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Re-displays the dialog as last filled, without refreshing texts, balance or button mode.
     */
    public void show() {
        if (dialog != null)
            try {
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
    }

}
