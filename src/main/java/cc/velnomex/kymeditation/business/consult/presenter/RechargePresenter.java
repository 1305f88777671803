/*
 * Starts a coin recharge from the recharge screen. It asks the server for a payment order for a
 * chosen item and pay channel. The reply is then passed to the WeChat pay helper through
 * onGetPrepayIdSuccess. Both pay helpers are created once in the constructor and kept for the
 * presenter's life.
 */
package cc.velnomex.kymeditation.business.consult.presenter;

import cc.velnomex.kymeditation.bean.BaseEntity;
import cc.velnomex.kymeditation.bean.consult.RechargeModel;
import cc.velnomex.kymeditation.business.consult.ui.RechargeActivity;
import cc.velnomex.kymeditation.network.ApiTransformer;
import cc.velnomex.kymeditation.pay.AliPayHelper;
import cc.velnomex.kymeditation.pay.WeChatPayHelper;
import cc.velnomex.kymeditation.pay.model.PayModel;
import cc.velnomex.kymeditation.rxs.observers.KYBaseObserver;
import cc.velnomex.kymeditation.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RechargePresenter {
    private final RechargeActivity rechargeActivity;

    private final WeChatPayHelper weChatPayHelper;
    private final AliPayHelper aliPayHelper;

    public static RechargePresenter newInstance(RechargeActivity rechargeActivity) {
        return new RechargePresenter(rechargeActivity);
    }

    /**
     * The Alipay helper is built from the activity, and the WeChat helper from the application
     * context.
     */
    private RechargePresenter(RechargeActivity rechargeActivity) {
        this.rechargeActivity = rechargeActivity;
        aliPayHelper = AliPayHelper.newInstance(rechargeActivity);
        weChatPayHelper = WeChatPayHelper.newInstance(rechargeActivity.getApplicationContext());
    }


    /**
     * 充值
     *
     * @param type weChat or ali
     * @param mRechargeModel Bean
     */
    public void onRechargeCoin(final String type, RechargeModel mRechargeModel) {
        // An empty channel or a missing item ends the call before any request is sent.
        if (StringUtils.isEmpty(type) || mRechargeModel == null) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", mRechargeModel.getId());
        // The channel goes to the server as pay_channel, and the reply goes to
        // onGetPrepayIdSuccess whatever channel was sent.
        params.put("pay_channel", type);
        ApiTransformer.onRechargeCoin(params, PayModel.class)
                .subscribe(new KYBaseObserver<BaseEntity<PayModel>>() {
                    @Override
                    public void onNext(BaseEntity<PayModel> entity) {
                        PayModel payModel = entity.getEntity();
                        onGetPrepayIdSuccess(payModel);
                    }

                    @Override
                    public void onHandleError(Throwable e, boolean callback) {
                        if (callback) {
                            // Errors appear as a toast only when the callback flag is set.
                            ToastUtils.showShort("" + e.getMessage());
                        }
                    }
                });
    }

    /**
     * 获取到微信充值信息
     *
     * @param model PayModel
     */
    private void onGetPrepayIdSuccess(PayModel model) {
        // A null model or a missing WeChat helper ends here without starting payment.
        if (model == null || weChatPayHelper == null) {
            return;
        }
        weChatPayHelper.wxPay(model);
    }


}
