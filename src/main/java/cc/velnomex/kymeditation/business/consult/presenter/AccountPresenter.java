/*
 * Drives the account screen: it loads the coin balance, requests a payment order for a chosen
 * recharge item and channel, and hands the reply to the WeChat or Alipay helper. onRechargeCoin
 * leads to onGetPayInfoSuccess, which for channel "2" calls onAliPay. The Alipay result is wrapped
 * in a PayResult and returned to the activity through onGetPayResSuccess. Errors are shown as
 * toasts only when the observer's callback flag is set, except for the Alipay call, whose errors
 * are only logged. Both pay helpers are created once, in the constructor, and kept for the
 * presenter's life.
 */
package cc.velnomex.kymeditation.business.consult.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.consult.Coin;
import cc.velnomex.kymeditation.bean.consult.RechargeModel;
import cc.velnomex.kymeditation.business.consult.ui.AccountActivity;
import cc.velnomex.kymeditation.caches.UserCache;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.pay.AliPayHelper;
import cc.velnomex.kymeditation.pay.WeChatPayHelper;
import cc.velnomex.kymeditation.pay.model.PayInfo;
import cc.velnomex.kymeditation.pay.model.PayModel;
import cc.velnomex.kymeditation.pay.model.PayResult;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.LogUtils;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * 我的账户
 */

public class AccountPresenter {
    /**
     * The screen that receives balance and payment results; set once in the constructor.
     */
    private final AccountActivity accountActivity;

    private final WeChatPayHelper weChatPayHelper;
    private final AliPayHelper aliPayHelper;

    public static AccountPresenter newInstance(AccountActivity accountActivity) {
        return new AccountPresenter(accountActivity);
    }

    private AccountPresenter(AccountActivity accountActivity) {
        this.accountActivity = accountActivity;
        // The Alipay helper gets the activity itself, while the WeChat helper below gets only the
        // application context.
        aliPayHelper = AliPayHelper.newInstance(accountActivity);
        weChatPayHelper = WeChatPayHelper.newInstance(accountActivity.getApplicationContext());
    }

    /**
     * Fetches the balance and passes it to the activity only when the response carries a non-null
     * Coin.
     */
    public void getMyCurrency() {
        ApiTransformer.getCoinRemain(Coin.class)
                .subscribe(new KYBaseObserver<BaseEntity<Coin>>() {
                    @Override
                    public void onHandleError(Throwable throwable, boolean callback) {
                        // Only errors not handled centrally are shown to the user here.
                        if (callback) {
                            // Concatenating with an empty string turns a null message into the
                            // text "null" instead of passing null to the toast.
                            ToastUtils.showShort("" + throwable.getMessage());
                        }
                    }

                    @Override
                    public void onNext(BaseEntity<Coin> entity) {
                        Coin coin = entity.getEntity();
                        if (coin != null) {
                            accountActivity.onGetCoinRemainSuccess(coin);
                        }
                    }
                });
    }

    /**
     * 充值
     *
     * @param type weChat or ali
     * @param mRechargeModel Bean
     */
    public void onRechargeCoin(final String type, RechargeModel mRechargeModel) {
        // Does nothing, with no request and no message, when the channel is empty or no item is
        // given.
        if (StringUtils.isEmpty(type) || mRechargeModel == null) {
            return;
        }
        // The chosen item is stored in UserCache before the request is sent, so it is recorded
        // even if the request later fails.
        UserCache.getInstance().setRechargeModel(mRechargeModel);
        Map<String, Object> params = new HashMap<>();
        params.put("id", mRechargeModel.getId());
        params.put("pay_channel", type);
        ApiTransformer.onRechargeCoin(params, PayModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<PayModel>>() {
                    @Override
                    public void onNext(BaseEntity<PayModel> entity) {
                        PayModel payModel = entity.getEntity();
                        // The channel captured from the call picks the pay path once the payment
                        // order arrives.
                        onGetPayInfoSuccess(type, payModel);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取到充值信息
     *
     * @param type  weChat or ali
     * @param model PayModel
     */
    private void onGetPayInfoSuccess(String type, PayModel model) {
        if (model == null || weChatPayHelper == null) {
            return;
        }
        // The channel is known to be non-empty here because onRechargeCoin returns early
        // otherwise, so the string switch never meets null. Channel "1" goes to WeChat and "2" to
        // Alipay; any other value is ignored.
        switch (type) {
            case "1":     // 微信支付
                weChatPayHelper.wxPay(model);
                break;
            case "2":     // 支付宝
                onAliPay(model);
                break;
        }
    }

    /**
     * Returns silently when the model or its pay info is missing. Otherwise the pay info's scalar
     * string is passed to the Alipay helper.
     */
    public void onAliPay(PayModel response) {
        if (response == null) return;
        PayInfo pay = response.getPay();
        if (pay == null) return;
        String scalar = pay.getScalar();
        aliPayHelper.aliPay(scalar)
                .subscribe(new KYBaseObserver<Map<String, String>>() {
                    @Override
                    public void onNext(Map<String, String> result) {
                        // The raw result map from the helper is wrapped as a PayResult before it
                        // reaches the activity.
                        PayResult payResult = new PayResult(result);

                        LogUtils.e("payResult.toString() : " + payResult.toString());

                        if (accountActivity != null) {
                            accountActivity.onGetPayResSuccess(payResult);
                        }
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        LogUtils.e("" + e.getMessage());
                    }
                });
    }
}
