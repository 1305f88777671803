/*
 * A bottom-anchored payment sheet that builds the cashier layout when it is constructed, shows
 * coupon text and lets the user pick the ALI, WECHAT or MOONCOIN method. Each pick is written to
 * SPUtils under one of two keys, chosen by isPsycho. updateSwitchView then reads that key back to
 * mark which of the three switch icons is selected. Call show(context) rather than the plain
 * show(): it wires the listeners and sizes the window. The pay button calls payAction, an empty
 * hook that subclasses override.
 */
package com.bralevex.biz_kit.pay

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import cc.velnomex.pay.databinding.LayoutCashierBinding
import cc.velnomex.pay.utils.MoneyUtils
import com.dalnotra.kotlin.utils.SPUtils
import com.bralevex.biz_kit.R
import com.bralevex.biz_kit.common.utils.AppUtil
import com.bralevex.biz_kit.pay.bean.KYPayCounpon
import com.bralevex.biz_kit.pay.bean.KYPayPriceBean
import com.bralevex.biz_kit.pay.bean.PayMethod
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * 支付弹框
 */
open class KYPayDialog(context: Context) : Dialog(context, R.style.BottomDialog) {
	val scope: CoroutineScope by lazy { MainScope() }
	//优惠券信息
	var payCounpon: KYPayCounpon? = null
	var payPriceBean: KYPayPriceBean? = null

	/**
	 * Assigned in init. Payment rows and coupon views sit in the nested payView.databing binding.
	 */
	var databing: LayoutCashierBinding

	//是否为聊天支付
	var isPsycho = false

	companion object {
		/**
		 * There are two keys, so chat payments and other payments each keep their own last chosen
		 * method.
		 */
		val KEY_PAY_METHOD = "KEY_PAY_METHOD"
		val KEY_PAY_METHOD_FOR_PSYCHO = "KEY_PAY_METHOD_PSYCHO"//聊天支付方式
	}

	init {
		databing = LayoutCashierBinding.inflate(layoutInflater)
		setContentView(databing.root)
	}

	/**
	 * Has three outcomes: canUse false hides the arrow, a null coupon reads as not used this time,
	 * and a coupon with dot <= 0 falls back to the no-coupon text.
	 */
	fun updateCounpInfoView(canUse: Boolean = true) {
		if (!canUse) {
			databing.payView.databing.tvCounponInfo.text = "暂无可用优惠券"
			// The right padding is only set while the arrow is hidden; the visible-arrow path
			// below resets it to 0.
			databing.payView.databing.tvCounponInfo.setPadding(0, 0, AppUtil.getPxInt(R.dimen.dp_25), 0)
			databing.payView.databing.tvCounponInfo.setTextColor(AppUtil.getColor(R.color.c40))
			databing.payView.databing.ivCounponArrow.visibility = View.GONE
			return
		}
		databing.payView.databing.ivCounponArrow.visibility = View.VISIBLE
		databing.payView.databing.tvCounponInfo.setPadding(0, 0, 0, 0)
		if (payCounpon == null) {
			databing.payView.databing.tvCounponInfo.text = "本次不使用"
			databing.payView.databing.tvCounponInfo.setTextColor(AppUtil.getColor(R.color.c40))
		} else {
			// Only a positive dot shows a reduction, in orange; zero or negative is treated as
			// having no usable coupon.
			if (payCounpon!!.dot > 0) {
				databing.payView.databing.tvCounponInfo.text =
					"减 ¥${MoneyUtils.parseMoney(payCounpon!!.dot)}"
				databing.payView.databing.tvCounponInfo.setTextColor(Color.parseColor("#FF5D39"))
			} else {
				databing.payView.databing.tvCounponInfo.text = "暂无可用优惠券"
				databing.payView.databing.tvCounponInfo.setTextColor(AppUtil.getColor(R.color.c40))
			}
		}
	}

	fun show(
		context: Context
	) {
		databing.ivClose.setOnClickListener {
			dismiss()
		}
		databing.payView.databing.layoutAliPay.setOnClickListener {
			if (isPsycho) {
				SPUtils.putInt(KEY_PAY_METHOD_FOR_PSYCHO, PayMethod.ALI.value)
			} else {
				SPUtils.putInt(KEY_PAY_METHOD, PayMethod.ALI.value)
			}
			updateSwitchView()
		}
		databing.payView.databing.layoutWechatPay.setOnClickListener {
			if (isPsycho) {
				SPUtils.putInt(KEY_PAY_METHOD_FOR_PSYCHO, PayMethod.WECHAT.value)
			} else {
				SPUtils.putInt(KEY_PAY_METHOD, PayMethod.WECHAT.value)
			}
			updateSwitchView()
		}
		databing.payView.databing.layoutPayMethodMoon.setOnClickListener {
			if (isPsycho) {
				SPUtils.putInt(KEY_PAY_METHOD_FOR_PSYCHO, PayMethod.MOONCOIN.value)
			} else {
				SPUtils.putInt(KEY_PAY_METHOD, PayMethod.MOONCOIN.value)
			}
			updateSwitchView()
		}
		databing.payView.databing.tvPayBtn.setOnClickListener {
			payAction()
		}
		//支付方式判断
		updateSwitchView()
		//弹框大小与位置
		val layoutParams = databing.root.layoutParams
		// Stretches the content to the full screen width, so the sheet spans edge to edge at the
		// bottom.
		layoutParams.width = context.resources.displayMetrics.widthPixels
		databing.root.layoutParams = layoutParams
		window!!.setGravity(Gravity.BOTTOM)
		window!!.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
		show()
	}

	/**
	 * When nothing is stored, the default comes from KYPayUtil for the current mode. Any stored
	 * value that is neither WECHAT nor MOONCOIN selects ALI.
	 */
	private fun updateSwitchView() {
		val payMethodKey: String
		val payMethod: Int
		if (isPsycho) {
			payMethodKey = KEY_PAY_METHOD_FOR_PSYCHO
			payMethod = KYPayUtil.getPsychoDefaultMethod()
		} else {
			payMethodKey = KEY_PAY_METHOD
			payMethod = KYPayUtil.getConsultDefaultMethod()
		}
		val method = SPUtils.getInt(payMethodKey, payMethod)
		if (method == PayMethod.WECHAT.value) {
			databing.payView.databing.ivSwitchAli.isSelected = false
			databing.payView.databing.ivSwitchWechat.isSelected = true
			databing.payView.databing.ivSwitchMoon.isSelected = false
		} else if (method == PayMethod.MOONCOIN.value) {
			databing.payView.databing.ivSwitchMoon.isSelected = true
			databing.payView.databing.ivSwitchAli.isSelected = false
			databing.payView.databing.ivSwitchWechat.isSelected = false
		} else {
			databing.payView.databing.ivSwitchAli.isSelected = true
			databing.payView.databing.ivSwitchWechat.isSelected = false
			databing.payView.databing.ivSwitchMoon.isSelected = false
		}
	}

	/**
	 * Runs on the pay button tap and does nothing here, so the actual payment must be supplied by
	 * an override.
	 */
	open fun payAction() {

	}
}
