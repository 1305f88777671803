/*
 * Shows the consultation coin balance and lets the user top it up by WeChat or Alipay. The
 * presenter fetches the balance, and onGetCoinRemainSuccess writes it to UserCache and to the
 * screen. Tapping a pay icon opens RechargeCoinDialog, and the amount chosen there goes to the
 * presenter together with the channel code. Payment results arrive either as WeChat event-bus
 * messages or as an Alipay PayResult. Both paths store a PayCache in KYMemoryCache and, on
 * success, add the purchased amount to the cached balance; onResume then shows that stored result
 * once and resets it.
 */
package cc.velnomex.kymeditation.business.consult.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import cc.velnomex.kymeditation.R;
import cc.velnomex.kymeditation.base.BaseToolbarActivity;
import cc.velnomex.kymeditation.bean.consult.Coin;
import cc.velnomex.kymeditation.bean.consult.RechargeModel;
import cc.velnomex.kymeditation.business.consult.dialog.BillDialog;
import cc.velnomex.kymeditation.business.consult.dialog.RechargeCoinDialog;
import cc.velnomex.kymeditation.business.consult.presenter.AccountPresenter;
import cc.velnomex.kymeditation.business.helper.ActivityBridge;
import cc.velnomex.kymeditation.caches.KYMemoryCache;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.enmus.DialogStatus;
import cc.velnomex.kymeditation.network.NetApi;
import cc.velnomex.kymeditation.pay.model.PayCache;
import cc.velnomex.kymeditation.pay.model.PayResult;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.RxTimerHelper;
import cc.velnomex.kymeditation.utils.ScreenUtils;
import cc.velnomex.kymeditation.utils.SizeUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import com.dalnotra.kotlin.commom.eventbus.EventType;
import com.dalnotra.kotlin.commom.eventbus.MessageEvent;
import com.dalnotra.kotlin.utils.KYClickListener;
import com.dalnotra.kotlin.utils.StatusBarUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Function: 轻咨询余额充值界面
 */
public class AccountActivity extends BaseToolbarActivity {

    /**
     * Balance text, written both from the server value and from the locally summed value after a
     * payment.
     */
    @BindView(R.id.tv_coin_remain)
    AppCompatTextView mTvCoinRemain;
    /**
     * Holds the clickable "常见问题" link built in initView.
     */
    @BindView(R.id.tv_question)
    AppCompatTextView mTvQuestion;
    /**
     * Tapping this icon opens the recharge dialog with channel "2".
     */
    @BindView(R.id.iv_ali_pay)
    AppCompatImageView mIvAliPay;
    /**
     * Tapping this icon opens the recharge dialog with channel "1".
     */
    @BindView(R.id.iv_wechat)
    AppCompatImageView mIvWeChatPay;

    /**
     * UI处理 presenter
     */
    private AccountPresenter accountPresenter;
    /**
     * RxJava定时任务
     */
    private RxTimerHelper rxTimerHelper;

    @Override
    protected void onSettingToolbar() {
        // mToolbar comes from the base class and may be null; the status-bar call below runs
        // either way.
        if (mToolbar != null) {
            //设置背景
            mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
            //隐藏右图标菜单
            mToolbar.showRightMenus(false);
            //显示左图标菜单
            mToolbar.showLeftMenus(true);
            //显示标题
            mToolbar.showMainTitle(true);
            mToolbar.setMainTitle("账户余额");
            mToolbar.setMainTitleSize(17);

            //右侧的我的账单
            mToolbar.showRightTitle(true);
            // The tap on this right title is wired in initListener to open the bill dialog.
            mToolbar.setRightTitle("我的账单", Color.parseColor("#8D97AD"), 15);
            mToolbar.setMainTitleColor(Color.parseColor("#2A2E43"));
        }
        StatusBarUtil.darkMode(mActivity, 0, 0.0f);
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Within this class the timer helper is only used to be cancelled in onDestroy.
        rxTimerHelper = RxTimerHelper.getInstance();
        // doBusiness and the dialog callbacks call into this presenter, so it must exist before
        // they run.
        accountPresenter = AccountPresenter.newInstance(this);
    }

    @Override
    public void initView() {
        // Link colour, applied both by the ForegroundColorSpan and again in updateDrawState.
        int mClickColor = mContext.getResources().getColor(R.color.c_FF665EFF);
        final String text = "常见问题";
        final SpannableStringBuilder style = new SpannableStringBuilder(text);
        final ForegroundColorSpan colorSpan = new ForegroundColorSpan(mClickColor);
        // The clickable span covers the whole text, so a tap anywhere on it opens the FAQ web
        // page; EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is inserted at its edges.
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                ActivityBridge.toWebActivity(mActivity, NetApi.CONSULT_RECHARGE_QUESTION);
                // Reports the click to the Sensors Data auto-track helper after starting the web
                // page.
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // super applies the default link styling first; the two calls after it override
                // the colour and force the underline.
                super.updateDrawState(ds);
                //设置文字颜色
                ds.setColor(mClickColor);
                //设置下划线
                ds.setUnderlineText(true);
            }
        }, 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(colorSpan, 0, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, and
        // the link would not respond.
        mTvQuestion.setMovementMethod(LinkMovementMethod.getInstance());
        mTvQuestion.setText(style);
    }

    @Override
    public void doBusiness() {
        // Get user account remain, 获取账户相关信息
        onRequestData(true);
    }

    public void onRequestData(boolean isRefresh) {
        // Asks the presenter for the current balance; isRefresh is not passed on.
        accountPresenter.getMyCurrency();
    }

    @Override
    public void initListener() {
        if (mToolbar != null) {
            // Tapping the toolbar's right area opens the bill list.
            mToolbar.getRightLayout().setOnClickListener(new KYClickListener() {
                @Override
                public void dealClick(View v) {
                    showBillDialog();
                }
            });
        }

        //支付宝选择
        mIvAliPay.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                showRechargeDialog("2");
            }
        });

        //微信支付选择
        mIvWeChatPay.setOnClickListener(new KYClickListener() {
            @Override
            public void dealClick(View v) {
                showRechargeDialog("1");
            }
        });
    }

    /**
     * 显示充值余额dialog
     */
    public void showRechargeDialog(String payChannel) {//1微信2支付宝
        // The channel string is "1" for WeChat and "2" for Alipay, as set by the pay icon
        // listeners. The listener captures it and forwards it unchanged, with the chosen
        // RechargeModel, to the presenter. The dialog's own bill link reuses showBillDialog.
        RechargeCoinDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_recharge_menu)
                .setOnRechargeListener(new RechargeCoinDialog.OnRechargeListener() {
                    @Override
                    public void onRecharge(RechargeModel rechargeModel) {
                        //回调，充值金额
                        //上传服务器，请求订单
                        if (accountPresenter != null) {
                            // Nothing is sent if the presenter has not been created.
                            accountPresenter.onRechargeCoin(payChannel, rechargeModel);
                        }
                    }

                    @Override
                    public void onShowBill() {
                        //显示账户账单
                        showBillDialog();
                    }
                }).setTag("RechargeCoinDialog")
                .show();
    }

    /**
     * 显示账单Dialog
     */
    public void showBillDialog() {
        // The bill dialog nearly fills the screen: its height is the screen height minus 44dp,
        // e.g. 2340 − 132 = 2208 px on a 3x-density screen. Dim amount 1.0 fully darkens what lies
        // behind it.
        BillDialog.create(getSupportFragmentManager())
                .setLayoutRes(R.layout.dialog_bill)
                .setDimAmount(1.0f)
                .setHeight(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(44))
                .setTag("BillDialog")
                .show();
    }

    /**
     * Get user account remain success
     */
    public void onGetCoinRemainSuccess(Coin coin) {
        // The progress dialog is closed before the null check, so a null response does not leave
        // it showing.
        dismissProgressDialog();
        if (coin == null) {
            return;
        }
        // The server value is cached here; onHandleCoinLocal later adds each purchase to this
        // cached figure.
        UserCache.getInstance().setCoin(coin.getDot_show());
        //设置界面钻石余额
        mTvCoinRemain.setText(String.valueOf(coin.getDot_show()));
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        // Only the two WeChat pay results are handled; every other event type falls through
        // unchanged.
        switch (messageEvent.eventType) {
            case WECHAT_PAY_SUCCESS:
                //如果微信支付成功后，直接弹窗
                if (accountPresenter != null) {
                    // The success branch runs only when the presenter exists, unlike the error
                    // branch below.
                    onShowPayAlertDialog(true, true);
                    // The result is recorded before the balance update; the toast itself appears
                    // in onResume.
                    onHandleCoinLocal();    //处理本地缓存
                }
                break;
            case WECHAT_PAY_ERROR:
                onShowPayAlertDialog(false, true);
                break;
        }
    }

    /**
     * 支付宝支付结果回调
     */
    public void onGetPayResSuccess(PayResult payResult) {
        String resultStatus = payResult.getResultStatus();
        // Only "9000" is treated as success; any other status takes the failure branch.
        switch (resultStatus) {
            case "9000":
                LogUtils.e("充值成功");//支付成功
                // mMessageEvent is the inherited event object; notifyPaySuccess retypes it to
                // PAY_SUCCESS and posts it on the default bus.
                notifyPaySuccess(EventBus.getDefault(), mMessageEvent);
                onShowPayAlertDialog(true, true);
                payResult.getResult();
                onHandleCoinLocal();
                break;
            default://其它未知错误
                onShowPayAlertDialog(false, true);//弹框
                break;
        }
    }

    /*处理本地缓存*/
    private void onHandleCoinLocal() {
        //支付成功后，本地缓存处理
        RechargeModel rechargeModel = UserCache.getInstance().getRechargeModel();
        // Adds the amount of the RechargeModel held in UserCache to the cached balance. For
        // example, a cached 12.0 plus a dot_show of 30 gives 42.0, which is stored back and shown
        // as "42.0". With no cached RechargeModel, neither the cache nor the view changes.
        if (rechargeModel != null) {
            long dot_show = rechargeModel.getDot_show();
            // The balance is a float and dot_show is a long, so the sum is a float and prints with
            // a decimal part.
            float coin = UserCache.getInstance().getCoin();
            //用户最新余额
            coin = coin + dot_show;
            UserCache.getInstance().setCoin(coin);
            //设置界面钻石余额
            mTvCoinRemain.setText(String.valueOf(coin));
        }
    }

    /**
     * 充值成功，界面刷新
     */
    private void notifyPaySuccess(EventBus eventBus, MessageEvent messageEvent) {
        // Nothing is posted when either argument is null.
        if (eventBus == null || messageEvent == null) {
            return;
        }
        // The event object is changed in place, so its previous type is overwritten.
        messageEvent.eventType = EventType.PAY_SUCCESS;
        eventBus.post(messageEvent);
    }


    /*============================== 显示支付弹窗 =========================== */

    /**
     * 记录待显示的充值结果
     */
    private void onShowPayAlertDialog(boolean isSuccess, boolean needShow) {
        // Stores a new PayCache in KYMemoryCache. needShow true marks a result for onResume to
        // announce; needShow false clears any pending announcement.
        PayCache payCache = new PayCache();
        payCache.setSuccess(isSuccess);
        payCache.setNeedShow(needShow);
        KYMemoryCache.getInstance().setPayCache(payCache);
    }

    /**
     * 显示缓存的充值结果
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a result recorded while the screen was hidden is shown once
        // it is visible again.
        PayCache payCache = KYMemoryCache.getInstance().getPayCache();
        if (payCache != null && payCache.isNeedShow()) {
            if (mActivity != null) {
                // The lambda keeps its own reference to this payCache, so the reset below does not
                // change which message it shows.
                mActivity.runOnUiThread(() -> {
                    if (payCache.isSuccess()) {
                        ToastUtils.showShort(DialogStatus.RECHARGE_SUCCESS.getValue());
                    } else {
                        ToastUtils.showShort(DialogStatus.RECHARGE_ERROR.getValue());
                    }
                });
            }
            // Resetting to not-shown keeps the same result from being toasted again on the next
            // resume.
            onShowPayAlertDialog(false, false);
        }

    }


    @Override
    protected void onDestroy() {
        // Clears any pending result so that a later resume of this screen does not show it.
        onShowPayAlertDialog(false, false);
        if (rxTimerHelper != null) {
            // The timer is cancelled before the base class tears down.
            rxTimerHelper.cancel();
        }
        super.onDestroy();
    }
}
