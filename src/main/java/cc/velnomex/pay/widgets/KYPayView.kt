/*
 * A payment-method picker with four rows (card, WeChat, Alipay, coin) and a terms switch. The
 * selected method is an index into paymentViewImg. Each click handler sets that index and then
 * calls changePaymentUI, which highlights the matching icon, swaps between two discount layouts
 * and reports the channel to the listener. On creation the view selects WeChat, marks the terms
 * switch as selected, and passes itself to CashierUtil to request the coin and card balances. The
 * two onGetYLBInfo overloads write those balances into the view.
 */
package cc.velnomex.pay.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import cc.velnomex.pay.PaymentChannel
import cc.velnomex.pay.bean.MoneyConsultCardBean
import cc.velnomex.pay.bean.YLBInfo
import cc.velnomex.pay.cashier.CashierUtil
import cc.velnomex.pay.databinding.ViewPayBinding
import cc.velnomex.pay.listener.LYCardInfoListener
import cc.velnomex.pay.listener.YLBInfoListener
import cc.velnomex.pay.utils.MoneyUtils

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class KYPayView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), YLBInfoListener, LYCardInfoListener {
    lateinit var databing: ViewPayBinding
    /**
     * The order in which icons are added must match the indices 0 to 3 used by the click handlers
     * and getPayment: card, WeChat, Alipay, coin.
     */
    private val paymentViewImg: MutableList<ImageView> =
        mutableListOf()
    var onPaymentChangeListener: OnPaymentChangeListener? = null
    private var currentPayIndex = 0

    init {
        databing = ViewPayBinding.inflate(LayoutInflater.from(context))
        paymentViewImg.add(databing.ivSwitchCard)
        paymentViewImg.add(databing.ivSwitchWechat)
        paymentViewImg.add(databing.ivSwitchAli)
        paymentViewImg.add(databing.ivSwitchMoon)
        currentPayIndex = 1
        addView(databing.root)

        // 设置是否选中
        databing.ivTermSwitch.isSelected = true
        // onPaymentChangeListener is still null while init runs, so this default WeChat selection
        // is never reported. A listener set later first hears about a change when a row is tapped.
        changePaymentUI(paymentViewImg[currentPayIndex])

        // 监听事件
        databing.layoutPayMethodCard.setOnClickListener {
            // The index must be set before changePaymentUI runs, because that call reports
            // getPayment(), which reads currentPayIndex.
            currentPayIndex = 0
            changePaymentUI(databing.ivSwitchCard)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        databing.layoutWechatPay.setOnClickListener {
            currentPayIndex = 1
            changePaymentUI(databing.ivSwitchWechat)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        databing.layoutAliPay.setOnClickListener {
            currentPayIndex = 2
            changePaymentUI(databing.ivSwitchAli)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        databing.layoutPayMethodMoon.setOnClickListener {
            currentPayIndex = 3
            changePaymentUI(databing.ivSwitchMoon)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Set Listeners
        databing.ivTermSwitch.setOnClickListener {
            databing.ivTermSwitch.isSelected = !databing.ivTermSwitch.isSelected
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // These requests are made after databing is assigned, because the callbacks write into its
        // text views.
        CashierUtil.getYLBInfo(this)
        CashierUtil.getLYCardInfo(this)
    }

    /**
     * Maps the index to a channel. Any value outside 0 to 3 falls through to APPLE, which none of
     * the handlers here ever set.
     */
    fun getPayment(): String {
        return when (currentPayIndex) {
            0 -> PaymentChannel.LYCARD
            1 -> PaymentChannel.WECHAT
            2 -> PaymentChannel.ALIPAY
            3 -> PaymentChannel.YUELIANGBI
            else -> PaymentChannel.APPLE
        }
    }


    /**
     * Starts true and flips on each tap of the terms icon.
     */
    fun isSelectedH5(): Boolean {
        return databing.ivTermSwitch.isSelected
    }


    /**
     * 设置支付方式UI
     *
     * @param view 当前选定的按钮
     */
    private fun changePaymentUI(view: ImageView) {
        for (v in paymentViewImg) {
            v.isSelected = v == view
        }
        // The card method (index 0) shows layoutDiscount2, and every other method shows
        // layoutDiscount.
        if (view == paymentViewImg[0]) {
            databing.layoutDiscount.visibility = GONE
            databing.layoutDiscount2.visibility = VISIBLE
        } else {
            databing.layoutDiscount.visibility = VISIBLE
            databing.layoutDiscount2.visibility = GONE
        }

        // The listener is told on every selection, including a second tap on the row that is
        // already selected.
        onPaymentChangeListener?.onPaymentChanged(getPayment())
    }

    /**
     * A null coin result shows "0".
     */
    override fun onGetYLBInfo(data: YLBInfo?) {
        if (data == null) {
            databing.tvUserMoonCoin.text = "0"
        } else {
            databing.tvUserMoonCoin.text = MoneyUtils.parseMoney(data.balance)
        }
    }

    /**
     * This overload fills the card balance: null shows "0.00", otherwise the balance is formatted
     * with two decimal places.
     */
    override fun onGetYLBInfo(data: MoneyConsultCardBean?) {
        if (data == null) {
            databing.tvUserCardMoney.text = "0.00"
        } else {
            databing.tvUserCardMoney.text = MoneyUtils.parseMoneyWithDot(data.balanceMoney, 2)
        }
    }

    interface OnPaymentChangeListener {
        fun onPaymentChanged(payment: String)
    }
}
