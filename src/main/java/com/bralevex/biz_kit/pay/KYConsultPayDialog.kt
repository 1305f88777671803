/*
 * Loads the coupon and price for a consultation payment, then fills in and shows the consult
 * layout of the pay dialog. loadData runs in the inherited scope: it may fetch the best coupon,
 * then asks the server for the price with that coupon's id, and stores both in payCounpon and
 * payPriceBean before calling showDialog. Choosing a coupon in the picker stores it and re-enters
 * loadData(false), so the chosen coupon is kept and the price is recalculated. consultPayBean must
 * be set before loadData or showDialog runs. Privacy-term agreement is shared through
 * KYConsultPayTermUtil.
 */
package com.bralevex.biz_kit.pay

import android.app.Activity
import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.bralevex.biz_kit.common.utils.KYNotificationUtil
import com.bralevex.biz_kit.modules.config.KYAppServerConfig
import com.bralevex.biz_kit.pay.bean.KYPayBeanForConsult
import com.bralevex.biz_kit.pay.bean.KYPayCounpon
import com.bralevex.biz_kit.pay.bean.KYPayPriceBean
import com.bralevex.biz_kit.pay.bean.PayMethod
import com.bralevex.biz_kit.request.HttpOrderApi
import com.bralevex.biz_kit.request.HttpSkuApi
import com.kotlin.net.Urls
import kotlinx.coroutines.launch

class KYConsultPayDialog(context: Context) : KYPayDialog(context) {
    lateinit var consultPayBean: KYPayBeanForConsult

    private lateinit var mContext: Activity

    companion object {
    }

    fun showForConsult(
        context: Activity,
        bean: KYPayBeanForConsult
    ) {
    }

    /**
     * 拉取优惠券(可选)与价格后展示弹窗
     */
    private fun loadData(requestMaxCounpon: Boolean) {
        scope.launch {
            // The best coupon is fetched only when the price is not half price, the caller asked
            // for it, and dot is positive; with dot 0 no coupon is fetched and coupon_user_id
            // stays 0.
            if (!consultPayBean.isHalfPrice && requestMaxCounpon && consultPayBean.dot > 0) {
                payCounpon = HttpSkuApi.maxConsultDot(consultPayBean.getVBId()).doRequest(false)
                    .result.toData(KYPayCounpon::class.java)
            }
            // coupon_user_id is sent as 0 unless a coupon applies below.
            val params = mutableMapOf<String, Any>(
                "doctor_id" to consultPayBean.doctorId,
                "coupon_user_id" to 0
            )
            // The mutable property is copied to a local so it can be smart-cast to non-null.
            val counpon = payCounpon
            if (counpon != null && consultPayBean.dot > 0) {
                params["coupon_user_id"] = counpon.user_coupon_id
            }
            payPriceBean = HttpOrderApi.calculate(
                consultPayBean.getVBId(),
                consultPayBean.getProductType(),
                params
            ).doRequest(false).result.toData(KYPayPriceBean::class.java)
            // Every call, including the one after a coupon is chosen, re-binds the listeners,
            // registers the notification handler again and calls show again.
            showDialog()
        }
    }

    fun showDialog() {
        // layoutConsult is nullable in the binding, so each !! throws if this layout is missing.
        databing.layoutConsult!!.tvOriginPrice.visibility = GONE
        databing.layoutConsult!!.root.visibility = VISIBLE
        databing.layoutConsult!!.tvDoctorNickname.text = consultPayBean.title
        databing.layoutConsult!!.tvConsultDes.text = consultPayBean.des
        ImageLoader.load(
            context,
            consultPayBean.photoVip,
            databing.layoutConsult!!.ivDoctorVipPhoto
        )
        ImageLoader.loadHeadImage(
            context,
            consultPayBean.photo,
            databing.layoutConsult!!.ivDoctorPhoto,
            36
        )
        databing.layoutPsycho.root.visibility = GONE
        databing.payView.databing.layoutPayMethodMoon.visibility = VISIBLE
        // Each method's row is shown or hidden independently, depending on whether the server
        // config contains it. The moon row set visible above is overridden here.
        val mConsultMethodConfig = KYAppServerConfig.getConsultMethodConfig()
        if (mConsultMethodConfig.contains(PayMethod.WECHAT.value)) {
            databing.payView.databing.layoutWechatPay.visibility = VISIBLE
        } else databing.payView.databing.layoutWechatPay.visibility = GONE

        if (mConsultMethodConfig.contains(PayMethod.ALI.value)) {
            databing.payView.databing.layoutAliPay.visibility = VISIBLE
        } else databing.payView.databing.layoutAliPay.visibility = GONE

        if (mConsultMethodConfig.contains(PayMethod.MOONCOIN.value)) {
            databing.payView.databing.layoutPayMethodMoon.visibility = VISIBLE
        } else databing.payView.databing.layoutPayMethodMoon.visibility = GONE

        databing.payView.databing.layoutTerm.visibility = VISIBLE

        // Only switching the term on reports agreement to the server; switching it off changes
        // just the view.
        databing.payView.databing.ivTermSwitch.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) KYConsultPayTermUtil.updatePrivacyAgreeStatus()
        }

        databing.payView.databing.layoutDiscount.setOnClickListener {
            // This uses the same gate as the coupon fetch in loadData, so half-price or zero-dot
            // orders never open the picker.
            if (!consultPayBean.isHalfPrice && consultPayBean.dot > 0) {
                KYPayModule.mCurrentSelectCounpon = payCounpon
                KYPayModule.mSelectCounponCallback = {
                    payCounpon = it
                    loadData(false)
                }
                KYPayModule.showSelectCounpon(context, consultPayBean.getVBId())
            }
        }

        databing.payView.databing.consultH5.setOnClickListener {
            JumpUtil.jumpWeb(
                context,
                "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                Urls.H5_SERVICE_INFORMED_CONSENT
            )
        }

        // The callback runs at once if agreement is already cached. Otherwise it runs after the
        // server request returns.
        KYConsultPayTermUtil.requestPrivacyAgreeStatus {
            databing.payView.databing.ivTermSwitch.isSelected = it
        }

        updateViewForConsult()
        // When the agreement notification fires, the term is ticked and agreement is reported.
        KYNotificationUtil.instance.register("consult_order_privacy_agree", this) {
            databing.payView.databing.ivTermSwitch.isSelected = true
            KYConsultPayTermUtil.updatePrivacyAgreeStatus()
        }
        show(context)
    }

    private fun updateViewForConsult() {
    }

    override fun payAction() {
    }
}
