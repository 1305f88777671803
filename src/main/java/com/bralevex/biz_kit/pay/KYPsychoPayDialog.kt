/*
 * Runs a payment dialog for a product described by a KYPayBeanForPsycho, building on the shared
 * KYPayDialog. showForPsycho stores the caller's Activity and bean, switches the layout to the
 * psycho section and starts loadData. loadData asks the server to price the item with the chosen
 * coupon, keeps the result in payPriceBean, then fills the views and shows the dialog. Picking a
 * new coupon runs that loop again. payAction checks the balance shown in the dialog, creates an
 * order, and then either reports success or passes the order on to KYPayUtil.orderPay.
 */
package com.bralevex.biz_kit.pay

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import cc.velnomex.pay.bean.YLBInfo
import cc.velnomex.pay.cashier.CashierUtil
import cc.velnomex.pay.listener.YLBInfoListener
import cc.velnomex.pay.utils.MoneyUtils
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.bralevex.biz_kit.modules.config.KYAppServerConfig
import com.bralevex.biz_kit.pay.bean.KYPayBeanForPsycho
import com.bralevex.biz_kit.pay.bean.KYPayPriceBean
import com.bralevex.biz_kit.pay.bean.OrderBean
import com.bralevex.biz_kit.pay.bean.PayMethod
import com.bralevex.biz_kit.request.HttpOrderApi
import com.bralevex.biz_kit.request.HttpSkuApi
import com.kotlin.net.HttpConfig
import kotlinx.coroutines.launch

class KYPsychoPayDialog(context: Context) : KYPayDialog(context) {
    /**
     * Holds the Activity given to showForPsycho; payAction passes it to the low-balance alert and
     * to orderPay, so showForPsycho must run first.
     */
    private lateinit var mContext: Activity

    private lateinit var payBeanForPsycho: KYPayBeanForPsycho

    fun showForPsycho(context: Activity, bean: KYPayBeanForPsycho) {
        mContext = context
        // Shows the psycho section and hides both consult sections, so only this flow's layout is
        // visible.
        isPsycho = true
        databing.layoutPsycho.apply {
            root.visibility = View.VISIBLE
        }
        databing.layoutConsult!!.root.visibility = View.GONE
        databing.layoutConsultAddTime!!.root.visibility = View.GONE
        payBeanForPsycho = bean
        scope.launch {
            loadData()
        }
    }

    /**
     * The price depends on the coupon: with no coupon the request sends 0L, and after a coupon is
     * picked it sends that coupon's user_coupon_id.
     */
    internal fun loadData() {
        scope.launch {
            HttpConfig.currentLoading()?.show()
            val result = HttpSkuApi.calculate(
                payBeanForPsycho.vBid, payCounpon?.user_coupon_id ?: 0L
            ).doRequest(false)
            // The loading view is closed before the result is checked, so a failed request leaves
            // the dialog unshown with no further message.
            HttpConfig.currentLoading()?.dismiss()
            if (!result.isSuccess()) return@launch
            // The dialog is filled and shown only after payPriceBean is set, because
            // updateViewForPsycho takes its prices from it.
            payPriceBean = result.result.toData(KYPayPriceBean::class.java)
            showDialogForPsycho()
        }
    }

    fun showDialogForPsycho() {
        updateViewForPsycho()
        show(context)
    }

    fun updateViewForPsycho() {
        // The balance arrives through a callback, so the label can change after the rest of the
        // view is filled. A null result shows "0" rather than leaving the label blank.
        CashierUtil.getYLBInfo(object : YLBInfoListener {
            override fun onGetYLBInfo(ylbInfo: YLBInfo?) {
                if (ylbInfo == null) {
                    databing.payView.databing.tvUserMoonCoin.text = "0"
                } else {
                    databing.payView.databing.tvUserMoonCoin.text =
                        MoneyUtils.parseMoney(ylbInfo.balance)
                }
            }
        })
        ImageLoader.load(context, payBeanForPsycho.photo, databing.layoutPsycho.ivPhoto, 4f)
        databing.layoutPsycho.apply {
            tvTitle.text = payBeanForPsycho.title
        }
        databing.payView.databing.apply {
            layoutPayMethodMoon.visibility = View.VISIBLE
        }
        // Each of the three methods is visible only if the server config contains its value. This
        // overrides the MOONCOIN row that was made visible just above.
        val psychoMethodConfig = KYAppServerConfig.getPsychoMethodConfig()
        databing.payView.databing.apply {
            if (psychoMethodConfig.contains(PayMethod.WECHAT.value)) {
                layoutWechatPay.visibility = View.VISIBLE
            } else {
                layoutWechatPay.visibility = View.GONE
            }
            if (psychoMethodConfig.contains(PayMethod.ALI.value)) {
                layoutAliPay.visibility = View.VISIBLE
            } else {
                layoutAliPay.visibility = View.GONE
            }
            if (psychoMethodConfig.contains(PayMethod.MOONCOIN.value)) {
                layoutPayMethodMoon.visibility = View.VISIBLE
            } else {
                layoutPayMethodMoon.visibility = View.GONE
            }
        }
        // Assigning flags replaces every earlier paint flag with strike-through, so anti-aliasing
        // has to be turned back on in the next line.
        databing.layoutPsycho.tvOriginPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        databing.layoutPsycho.tvOriginPrice.paint.isAntiAlias = true

        databing.payView.databing.layoutTerm.visibility = View.GONE

        // The current coupon is handed over as the preselection. The callback stores the chosen
        // coupon and prices again, which shows the dialog again with new numbers.
        databing.payView.databing.layoutDiscount.setOnClickListener {
            KYPayModule.mCurrentSelectCounpon = payCounpon
            KYPayModule.mSelectCounponCallback = {
                payCounpon = it
                loadData()
            }
            KYPayModule.showSelectCounpon(context, payBeanForPsycho.vBid)
        }

        payPriceBean?.let { it ->
            databing.layoutPsycho.numberViewPrice.numValue = (it.getPayableDotShow().toString())
            // The original price is set in both branches but stays visible only when origin_dot is
            // positive.
            if (it.origin_dot > 0) {
                databing.layoutPsycho.tvOriginPrice.visibility = View.VISIBLE
                databing.layoutPsycho.tvOriginPrice.text = it.getOriginDotShow().toString()
            } else {
                databing.layoutPsycho.tvOriginPrice.visibility = View.GONE
                databing.layoutPsycho.tvOriginPrice.text = it.getOriginDotShow().toString()
            }
            databing.payView.databing.tvPayPrice.text = it.getPaidDotShow().toString()
            databing.payView.databing.numberViewPayPrice.numValue = (it.getPaidDotShow().toString())
            updateCounpInfoView(true)
        }
    }

    override fun payAction() {
        super.payAction()
        // The balance is read back from the label, so an empty label stops payment before any
        // order is created.
        val userMoonCoin = databing.payView.databing.tvUserMoonCoin.text.toString()
        if (TextUtils.isEmpty(userMoonCoin)) {
            return
        }
        // With no price loaded, paid_dot is 0, so no balance can fail the check below.
        val paid_dot = payPriceBean?.paid_dot ?: 0

        // The saved choice for this flow falls back to KYPayUtil.getPsychoDefaultMethod() when nothing
        // has been stored.
        val payMethod = SPUtils.getInt(KEY_PAY_METHOD_FOR_PSYCHO, KYPayUtil.getPsychoDefaultMethod())
        if (payMethod == PayMethod.MOONCOIN.value) {
            val userMoonCoin = MoneyUtils.revertParseMoney(userMoonCoin)
            // For example, a balance of 500 against a paid_dot of 800 shows the alert and closes
            // the dialog without creating an order.
            if (userMoonCoin < paid_dot) {
                KYPayModule.showUserMoonCoinLessAlert(mContext)
                dismiss()
                return
            }
        }
        HttpConfig.currentLoading()?.show()
        scope.launch {
            // The map always sends user_coupon_id as 0 at first. When a coupon is selected, the
            // apply block replaces it with that coupon's id.
            val result =
                HttpOrderApi.createOrder(payBeanForPsycho.vBid, payBeanForPsycho.getProductType(), mutableMapOf<String, Any>(
                    "vb_id" to payBeanForPsycho.vBid,
                    "user_coupon_id" to 0,
                    "paid_dot" to paid_dot,
                    "sku_id" to payBeanForPsycho.skuId,
                ).apply {
                    payCounpon?.let {
                        put("user_coupon_id", it.user_coupon_id)
                    }
                }).doRequest(false)
            if (result.isSuccess()) {
                val orderBean = result.result.toData(OrderBean::class.java)
                // Status 1 means no more payment is needed, so only the success callback runs. Any
                // other status goes to orderPay for the chosen method.
                if (orderBean.status == 1) {
                    HttpConfig.currentLoading()?.dismiss()
                    KYPayModule.paySuccess?.invoke(orderBean.id)
                } else {
                    HttpConfig.currentLoading()?.dismiss()
                    KYPayUtil.orderPay(mContext, orderBean.id, true)
                }
            } else {
                HttpConfig.currentLoading()?.dismiss()
            }
        }
        // The dialog closes right after the request starts, without waiting for the order result.
        dismiss()
    }
}
