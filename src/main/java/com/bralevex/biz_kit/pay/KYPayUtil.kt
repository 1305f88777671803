/*
 * Places a payment for an order through a server request, then hands it to a WeChat or Alipay
 * cashier, or treats the coin method as paid at once. The method comes from saved preferences,
 * falling back to a default derived from the server app config. A cashier listener, registered
 * once the order call succeeds, reacts to the cashier outcome. On success it polls the order
 * detail every 3 seconds until the order reads as paid or the shared retry counter runs out. The
 * singleton keeps only the latest order id, so a second orderPay call changes which order a later
 * success polls.
 */
package com.bralevex.biz_kit.pay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import cc.velnomex.pay.PayResult
import cc.velnomex.pay.cashier.CashierUtil
import cc.velnomex.pay.listener.CashierControlListener
import cc.velnomex.pay.utils.PayUtils
import com.dalnotra.kotlin.http.net.HttpResponseData
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.utils.SPUtils
import com.google.gson.Gson
import com.velnomex.lib.pay.PayAliInfo
import com.velnomex.lib.pay.PayInfo
import com.bralevex.biz_kit.modules.config.KYAppServerConfig
import com.bralevex.biz_kit.pay.bean.OrderBean
import com.bralevex.biz_kit.pay.bean.OrderStatus
import com.bralevex.biz_kit.pay.bean.PayMethod
import com.bralevex.biz_kit.request.HttpOrderApi
import com.kotlin.net.HttpConfig
import com.kotlin.net.NetToast
import com.kotlin.net.callback.HttpCallBackWithType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object KYPayUtil {

    private val scope: CoroutineScope by lazy {
        MainScope()
    }

    /**
     * Retry budget shared by all polls: each queryPayStatus call uses one, and it is reset to 5
     * when it reaches zero or when payment is confirmed.
     */
    private var maxLoopNum = 5

    /**
     * For a two-decimal string, "12.00" gives "12" and "12.50" gives "12.5"; in the second case
     * only one trailing zero is removed.
     */
    fun formatPrice(dotShow: String): String {
        var result = dotShow
        result = if (dotShow.endsWith(".00")) {
            dotShow.replace(".00", "")
        } else if (dotShow.endsWith("0")) {
            dotShow.removeSuffix("0")
        } else {
            dotShow
        }
        return result
    }

    /**
     * 咨询默认支付方式
     */
    fun getConsultDefaultMethod(): Int {
        // Preference order is WeChat, then Alipay, then coin; coin is also returned when the
        // config or its list is null.
        val appConfig = KYAppServerConfig.appConfig
        appConfig?.consult_pay_method?.let {
            return when {
                it.contains(PayMethod.WECHAT.value) -> {
                    PayMethod.WECHAT.value
                }
                it.contains(PayMethod.ALI.value) -> {
                    PayMethod.ALI.value
                }
                else -> {
                    PayMethod.MOONCOIN.value
                }
            }
        }
        return PayMethod.MOONCOIN.value
    }

    /**
     * Psycho 默认支付方式
     */
    fun getPsychoDefaultMethod(): Int {
        // Same preference order as the consult default, read from the psycho list instead.
        val appConfig = KYAppServerConfig.appConfig
        appConfig?.psycho_pay_method?.let {
            return when {
                it.contains(PayMethod.WECHAT.value) -> {
                    PayMethod.WECHAT.value
                }
                it.contains(PayMethod.ALI.value) -> {
                    PayMethod.ALI.value
                }
                else -> {
                    PayMethod.MOONCOIN.value
                }
            }
        }
        return PayMethod.MOONCOIN.value
    }

    private var orderId: Long = 0

    var mainHandler = Handler(Looper.getMainLooper())

    fun orderPay(context: Activity, orderId: Long, isPsycho: Boolean) {
        // Kept for the cashier listener, which polls this id after a success callback.
        this.orderId = orderId
        scope.launch {
            var payMethod: Int
            payMethod = if (isPsycho) {
                SPUtils.getInt(
                    KYPayDialog.KEY_PAY_METHOD_FOR_PSYCHO,
                    getPsychoDefaultMethod()
                )
            } else {
                SPUtils.getInt(KYPayDialog.KEY_PAY_METHOD, getConsultDefaultMethod())
            }
            // The "app" value is 9 by default and 100 when the method is Alipay.
            val params = mutableMapOf<String, Any>("app" to 9)
            if (payMethod == PayMethod.ALI.value) {
                //支付宝
                params["app"] = 100
            }
            val api = HttpOrderApi.OrderPay(
                orderId,
                payMethod,
                params
            )

            var orderPayData = api.doRequest(false) as HttpResponseData
            // On success the listener is registered before any cashier starts, so the cashier's
            // result can reach it.
            if (orderPayData.isSuccess()) {
                //下单成功
                CashierUtil.addCashierControlListener(cashierControlListener)

                // Coin payment has no cashier step, so loading is dismissed and paySuccess runs
                // after the coupon callback.
                if (payMethod == PayMethod.MOONCOIN.value) {
                    HttpConfig.currentLoading()?.dismiss()
                    KYPayModule.getUserMaxCounpon {
                        KYPayModule.paySuccess?.let {
                            it.invoke(orderId)
                        }
                    }
                } else if (payMethod == PayMethod.WECHAT.value) {
                    //微信
                    val data = orderPayData.result.toData(PayInfo::class.java)
                    // The payment object is serialized back to JSON for the WeChat cashier.
                    PayUtils.oldWeChatPay(context, Gson().toJson(data.payment))
                } else if (payMethod == PayMethod.ALI.value) {
                    //支付宝
                    val data = orderPayData.result.toData(PayAliInfo::class.java)
                    // When the Alipay payment string is null, no cashier is started.
                    data.payment?.let {
                        PayUtils.aliPay(it, context)
                    }
                }
            } else {
                //下单失败
                HttpConfig.currentLoading()?.dismiss()
            }
        }
    }


    /**
     * Error and cancel both clear every pending main-handler callback, which also cancels any
     * scheduled status poll.
     */
    private val cashierControlListener = object : CashierControlListener() {
        override fun onPayError(result: PayResult) {
            NetToast.showToast("支付失败")
            HttpConfig.currentLoading()?.dismiss()

            mainHandler.removeCallbacksAndMessages(null)
        }

        override fun onPayCancel() {
            NetToast.showToast("取消支付")
            HttpConfig.currentLoading()?.dismiss()

            mainHandler.removeCallbacksAndMessages(null)
        }

        // Loading is shown again and polling starts with the stored orderId, which is the latest
        // one passed to orderPay.
        override fun onPaySuccess() {
            HttpConfig.currentLoading()?.show()
            queryPayStatus(orderId)
        }
    }

    /**
     * 查支付结果，最多轮询 5 次
     */
    fun queryPayStatus(orderId: Long) {
        // Starting from 5, five calls each send a request; a sixth call finds 0, resets the
        // counter, dismisses loading and stops without reporting a result.
        if (maxLoopNum <= 0) {
            maxLoopNum = 5
            HttpConfig.currentLoading()?.dismiss()
            return
        } else {
            maxLoopNum--
        }

        val api = HttpOrderApi.OrderDetail(orderId)
        api.request(object : HttpCallBackWithType<OrderBean>(OrderBean::class.java) {
            override fun onRequestSuccess(result: OrderBean) {
                // A paid status ends the loop: coupons are refreshed, paySuccess is called, and
                // the counter is reset for the next payment.
                if (result.status == OrderStatus.Paid.value) {
                    //状态是已支付的话 说明支付结束了
                    KYPayModule.getUserMaxCounpon {
                        KYPayModule.paySuccess?.let {
                            it.invoke(orderId)
                        }
                    }
                    maxLoopNum = 5
                    HttpConfig.currentLoading()?.dismiss()
                } else {
                    // Any other status retries after 3000 ms on the main looper, using one more
                    // unit of the budget.
                    mainHandler.postDelayed({
                        queryPayStatus(orderId)
                    }, 3000)
                }
            }

            override fun onRequestError(errorCode: Int, errorMsg: String) {
                // A failed request also retries after 3000 ms and uses up a retry.
                mainHandler.postDelayed({
                    queryPayStatus(orderId)
                }, 3000)
            }
        })
    }
}
