/*
 * Starts payments through the WeChat and Alipay SDKs. For WeChat, a PayReq is built from the
 * server-supplied fields and sent through an IWXAPI instance. That instance is kept in iwxapi, and
 * getWxApi returns it to other callers. For Alipay, the blocking payV2 call runs on a new thread,
 * and the outcome is reported to CashierUtil.runPayCompleted on the UI thread. The WeChat path
 * reports no result from this code.
 */
package cc.velnomex.pay.utils

import android.app.Activity
import android.content.Context

import cc.velnomex.pay.PayResult
import cc.velnomex.pay.bean.OldWeChatParam
import cc.velnomex.pay.bean.WechatPayment
import cc.velnomex.pay.cashier.CashierUtil

import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PayUtils {
    /**
     * Replaced on every newWeChatPay call, and null until the first one.
     */
    private var iwxapi: IWXAPI? = null

    fun newWeChatPay(context: Context, params: WechatPayment) {
        iwxapi = WXAPIFactory.createWXAPI(context, null)
        val request = PayReq()
        request.appId = params.appId
        request.partnerId = params.partnerId
        request.prepayId = params.prepayId
        request.packageValue = params.`package`
        request.nonceStr = params.nonceStr
        request.timeStamp = params.timestamp
        request.sign = params.sign
        // The app id is registered before sendReq so the request goes out under that id.
        iwxapi?.registerApp(params.appId)
        iwxapi?.sendReq(request)
    }

    fun oldWeChatPay(context: Context, paramsJson: String) {
        // Parses the older JSON parameter format and converts it into the same WechatPayment used
        // by newWeChatPay.
        newWeChatPay(context, Gson().fromJson(paramsJson, OldWeChatParam::class.java).toWechatPayment())
    }

    fun aliPay(aliPayUrl: String, activity: Activity) {
        // payV2 blocks until the user finishes in the Alipay flow, so it runs off the main thread.
        Thread(Runnable {
            val alipay = PayTask(activity)
            val result = alipay.payV2(aliPayUrl, true)
            // Reads the status from the result map. A missing entry gives null, which falls
            // through to ERROR.
            val status = result["resultStatus"]
            // Switches back to the UI thread, so runPayCompleted is called on the main thread.
            activity.runOnUiThread {
                // Alipay result codes: 9000 paid, 6001 cancelled by the user
                when (status) {
                    "9000" -> {
                        CashierUtil.runPayCompleted(PayResult.SUCCESS)
                    }
                    "6001" -> {
                        CashierUtil.runPayCompleted(PayResult.CANCEL)
                    }
                    else -> {
                        CashierUtil.runPayCompleted(PayResult.ERROR)
                    }
                }
            }
        }).start()
    }

    fun getWxApi() = iwxapi

}
