/*
 * Shows a centered dialog for buying YLB, with two product tiles and a choice between Alipay and
 * WeChat. The init block wires the clicks, preselects Alipay and the first tile, and asks
 * CashierUtil for the product list, whose callback fills in the tile prices. Tapping buy sends the
 * selected product to the chosen channel's purchase call, with this dialog as the result listener.
 * A successful charge closes the dialog, and changeChargeTipAndShow sets the tip text before
 * showing it.
 */
package cc.velnomex.pay.dialog

import android.app.Activity
import cc.velnomex.pay.R
import cc.velnomex.pay.bean.YLBOrderDetailInfo
import cc.velnomex.pay.bean.YLBProductItemBean
import cc.velnomex.pay.cashier.CashierUtil
import cc.velnomex.pay.databinding.LayoutChargeYlbBinding
import cc.velnomex.pay.listener.ChargeYLBListener
import cc.velnomex.pay.listener.YLBProductListener
import cc.velnomex.pay.param.YLBOrderParam
import cc.velnomex.pay.utils.MoneyUtils
import com.kotlin.ui.widget.checkbox.KYCheckBox
import com.kotlin.ui.widget.dialog.CenterDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * 余量币充值Dialog
 */
class ChargeYLBDialog constructor(private val activity: Activity) : CenterDialog(activity),
    YLBProductListener, ChargeYLBListener {

    /**
     * Inflated with the dialog's own layoutInflater, so it already exists when init calls
     * setContentView.
     */
    private val binding = LayoutChargeYlbBinding.inflate(layoutInflater)

    //支付渠道索引 0支付宝 1微信
    private var payChannelPosition = 0

    init {
        window!!.setDimAmount(0.7f)
        setContentView(binding.root)

        binding.dismissImg.setOnClickListener { v ->
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        // Unchecking one channel selects the other, so after each change exactly one of the two
        // boxes is checked.
        binding.alipayCheckBox.setOnCheckChangedListener(object : KYCheckBox.OnCheckChangedListener {
            override fun onCheckChanged(check: Boolean) {
                if (check) {
                    changeCheckBox(0)
                } else {
                    changeCheckBox(1)
                }
            }
        })

        binding.wechatCheckBox.setOnCheckChangedListener(object : KYCheckBox.OnCheckChangedListener {
            override fun onCheckChanged(check: Boolean) {
                if (check) {
                    changeCheckBox(1)
                } else {
                    changeCheckBox(0)
                }
            }
        })
        // Defaults before any data loads: Alipay channel (0) and the first product tile (0).
        changeCheckBox(0)
        changeYLBUI(0)
        CashierUtil.getYYFYLBProductList(this)

        binding.firstYLBView.setOnClickListener { v ->
            changeYLBUI(0)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.secondYLBView.setOnClickListener { v ->
            changeYLBUI(1)
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
        binding.buy.setOnClickListener { v ->
            buyYLB()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    }

    fun changeChargeTipAndShow(text: String) {
        binding.chargeTip.text = text
        show()
    }

    /**
     * 支付对应的余量币
     */
    private fun buyYLB() {
        // Does nothing until the product list has arrived, or when the selected index has no item,
        // because getOrNull returns null in both cases.
        ylbDatas?.getOrNull(ylbItemPosition)?.let {
            val param = YLBOrderParam(it, null)
            // 0 means Alipay and any other value means WeChat, matching the indexes that
            // changeCheckBox stores.
            if (payChannelPosition == 0) {
                CashierUtil.aLiPayBuyYLB(param, activity, this)
            } else {
                CashierUtil.weChatBuyYLB(param, activity, this)
            }
        }
    }

    /**
     * 切换余量币的UI
     */
    private fun changeYLBUI(position: Int) {
        if (position == 0) {
            binding.firstYLBView.setBackgroundResource(R.drawable.shape_bg_selected_ylb)
            binding.secondYLBView.setBackgroundResource(R.drawable.shape_bg_unselected_ylb)
        }
        // A position other than 0 or 1 leaves both backgrounds alone but is still stored as the
        // selection.
        if (position == 1) {
            binding.secondYLBView.setBackgroundResource(R.drawable.shape_bg_selected_ylb)
            binding.firstYLBView.setBackgroundResource(R.drawable.shape_bg_unselected_ylb)
        }
        ylbItemPosition = position
    }

    /**
     * 改变选中
     */
    private fun changeCheckBox(position: Int) {
        if (position == 0) {
            binding.alipayCheckBox.isChecked = true
            binding.wechatCheckBox.isChecked = false
        }
        if (position == 1) {
            binding.alipayCheckBox.isChecked = false
            binding.wechatCheckBox.isChecked = true
        }

        payChannelPosition = position
    }

    /**
     * Kotlin runs these initializers after the init block above, in declaration order, so anything
     * assigned to them during init is replaced; ylbItemPosition ends at 0, the same value
     * changeYLBUI(0) set.
     */
    private var ylbDatas: List<YLBProductItemBean>? = null
    //余量币产品索引
    private var ylbItemPosition = 0

    override fun onGetYLBProductList(datas: List<YLBProductItemBean>) {
        try {
            ylbDatas = datas
            // Needs at least two items: with one or none, the indexing throws before any label is
            // set and the catch leaves the labels unchanged, though ylbDatas already holds the
            // list.
            val firstPrice = datas[0]
            val secondPrice = datas[1]
            binding.firstYLB.text = MoneyUtils.parseMoney(firstPrice.money)
            // Both labels of a tile show the same parsed money value, and this one adds a ¥
            // prefix.
            binding.firstRmb.text = "¥ ${MoneyUtils.parseMoney(firstPrice.money)}"
            binding.secondYLB.text = MoneyUtils.parseMoney(secondPrice.money)
            binding.secondRmb.text = "¥ ${MoneyUtils.parseMoney(secondPrice.money)}"
        } catch (e: Exception) {
        }
    }

    override fun onChargedSuccess(orderId: String, data: YLBOrderDetailInfo) {
        dismiss()
    }

    override fun onCharged(orderId: String) {
    }

    override fun onChargedError(orderId: String) {
    }

}
