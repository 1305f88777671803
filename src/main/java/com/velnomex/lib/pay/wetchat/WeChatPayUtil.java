/*
 * Sends a WeChat payment request and reports its outcome to a caller-supplied PayCallback through
 * one shared instance. startPay stores the callback, creates an IWXAPI for the order's app id,
 * checks that the WeChat client is installed, then registers the app and sends a PayReq. onResp
 * later turns the response's errCode into a PayResultType and hands it to the stored callback
 * once. startPay must therefore come before onResp, and a second startPay replaces any pending
 * callback.
 */
package com.velnomex.lib.pay.wetchat;

import android.content.Context;
import android.widget.Toast;

import com.velnomex.lib.pay.PayCallback;
import com.velnomex.lib.pay.PayResultType;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

// 微信支付相关
public class WeChatPayUtil {

    private IWXAPI iwxapi;
    private static WeChatPayUtil weChatPayUtil;
    private PayCallback wxPayCallback;

    /**
     * Lazily creates the single shared instance; the second null check inside the lock stops two
     * threads that both saw null from each creating one.
     */
    public static WeChatPayUtil getInstance() {
        if (weChatPayUtil == null) {
            synchronized (WeChatPayUtil.class) {
                if (weChatPayUtil == null) {
                    weChatPayUtil = new WeChatPayUtil();
                }
            }
        }
        return weChatPayUtil;

    }

    public IWXAPI getIwxapi() {
        return iwxapi;
    }

    /**
     * 发起微信支付请求
     *
     * @param context       上下文
     * @param payParams     支付参数
     * @param wxPayCallback 支付结果回调
     */
    public void startPay(Context context, WeChatPayParams payParams, PayCallback wxPayCallback) {
        // Stored before the early returns, so with null params or no WeChat client the callback is
        // kept but nothing here calls it.
        this.wxPayCallback = wxPayCallback;
        if (payParams == null) {
            return;
        }
        iwxapi = WXAPIFactory.createWXAPI(context, payParams.getAppid());
        boolean result = iwxapi.isWXAppInstalled();
        if (!result) {
            Toast.makeText(context, "未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        if (payParams != null) {
            String appid = payParams.getAppid();
            String partnerId = payParams.getPartnerid();
            String prepayId = payParams.getPrepayid();
            String noncestr = payParams.getNoncestr();
            String timestamp = payParams.getTimestamp();
            // Constant package value sent with every request; the other fields come from
            // payParams.
            String packageValue = "Sign=WXPay";
            String sign = payParams.getSign();

            PayReq request = new PayReq();
            request.appId = appid;
            request.partnerId = partnerId;
            request.prepayId = prepayId;
            request.packageValue = packageValue;
            request.nonceStr = noncestr;
            request.timeStamp = timestamp;
            request.sign = sign;

            iwxapi.registerApp(appid);
            iwxapi.sendReq(request);
        }

    }


    /**
     * 接收微信的回调
     *
     * @param baseResp 微信返回的结果
     */
    public void onResp(BaseResp baseResp) {
        // 0 maps to success and -2 to cancel; any other code, e.g. -1, is a failure.
        int errCode = baseResp.errCode;
        PayResultType payResultType;
        if (errCode == 0) {
            payResultType = PayResultType.PAY_RESULT_SUCCESS;
        } else if (errCode == -2) {
            payResultType = PayResultType.PAY_RESULT_CANCEL;
        } else {
            payResultType = PayResultType.PAY_RESULT_FAIL;
        }
        if (wxPayCallback != null) {
            wxPayCallback.onPayResult(payResultType, baseResp.errStr);
        }
        // Cleared after each response so a later one with no new startPay reaches no callback.
        wxPayCallback = null;
    }

}
