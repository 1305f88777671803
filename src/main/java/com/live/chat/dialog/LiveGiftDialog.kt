/*
 * Bottom sheet for sending a paid gift in the room identified by roomId, with the current coin
 * balance shown at the top. Callers open it through requestGiftListAndShow, which fetches the
 * gifts, installs the adapter and only then shows the dialog. The dialog and adapter share
 * selectedPosition, which starts at the first gift, and productId, which the adapter records when
 * it binds the selected row and which sendGift posts together with roomId. The balance is loaded
 * on creation and reloaded after each successful send.
 */
package com.live.chat.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import cc.velnomex.pay.bean.YLBInfo
import cc.velnomex.pay.cashier.CashierUtil
import cc.velnomex.pay.dialog.ChargeYLBDialog
import cc.velnomex.pay.listener.YLBInfoListener
import cc.velnomex.pay.utils.MoneyUtils
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.tools.device.DeviceTools
import com.kotlin.ui.widget.adapter.BaseDataBindingAdapter
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.recycleView.RecyclerItemIDDecoration
import com.live.chat.bean.GiftItemBean
import com.live.chat.databinding.LayoutItemLiveGiftBinding
import com.live.chat.databinding.LayoutLiveGiftBinding
import com.live.chat.http.HttpGiftListImpl
import com.live.chat.http.HttpSendGiftImpl

class LiveGiftDialog(context: Activity, val roomId: String) : BottomDialog(context) {

    val binding = LayoutLiveGiftBinding.inflate(layoutInflater)
    private var selectedPosition = 0
    private var productId = ""

    init {
        // A dim amount of 0 keeps the room behind fully visible while the sheet is open.
        window!!.setDimAmount(0f)
        setContentView(binding.root)
        binding.rootView.setPadding(0, 0, 0, DeviceTools.getNavigationBarHeight())

        binding.liveGiftRecy.addItemDecoration(RecyclerItemIDDecoration(0, 12, 0, 12))

        binding.sendGiftBtn.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                if (selectedPosition == -1) {
                    NetToast.showToast("请选择礼物")
                    return
                }
                sendGift(context)
            }
        })

        binding.rechargeBtn.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View?) {
                // Opens the recharge dialog with an empty tip, unlike the insufficient-balance
                // path in sendGift, which passes a message.
                ChargeYLBDialog(context).changeChargeTipAndShow("")
            }
        })

        getYLBInfo()
    }

    /**
     * A null result is shown as a zero balance; otherwise the balance is formatted by MoneyUtils.
     */
    private fun getYLBInfo() {
        CashierUtil.getYLBInfo(object : YLBInfoListener {
            override fun onGetYLBInfo(data: YLBInfo?) {
                if (data == null) {
                    binding.coinNum.text = "0"
                } else {
                    binding.coinNum.text = MoneyUtils.parseMoney(data.balance)
                }
            }

        })
    }

    fun requestGiftListAndShow() {
        HttpGiftListImpl().requestNewDomain(object :
            NewDomainArrayHttpCallBack<GiftItemBean>(GiftItemBean::class.java, null) {
            // The dialog is shown only after the list arrives, so nothing appears if the request
            // does not succeed.
            override fun onRequestSuccess(datas: List<GiftItemBean>) {
                val adapter = LiveGiftAdapter(context, datas)
                binding.liveGiftRecy.adapter = adapter
                show()
            }
        })
    }

    /**
     * Sends whatever productId the adapter last recorded. A true result shows the success toast
     * and refreshes the balance, while false or null only shows the failure toast.
     */
    fun sendGift(context: Activity) {
        HttpSendGiftImpl(productId, roomId).requestNewDomain(object :
            NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
            override fun onRequestSuccess(result: Boolean?) {
                if (result == true) {
                    NetToast.showToast("赠送成功")
                    getYLBInfo()
                } else {
                    NetToast.showToast("赠送失败")
                }
            }

            override fun onRequestError(errorCode: Int, errorMsg: String) {
                // super runs first so the callback's default error handling still happens before
                // the recharge prompt.
                super.onRequestError(errorCode, errorMsg)
                // insufficient balance
                if (errorCode == 1204) {
                    ChargeYLBDialog(context).changeChargeTipAndShow("月亮币余额不足，请充值～")
                }
            }
        })
    }

    inner class LiveGiftAdapter(context: Context, datas: List<GiftItemBean>) :
        BaseDataBindingAdapter<GiftItemBean, LayoutItemLiveGiftBinding>(context, datas.toMutableList()) {

        var context: Context

        init {
            this.context = context
        }


        override fun getItemLayoutBinding(
            viewType: Int,
            parent: ViewGroup
        ): LayoutItemLiveGiftBinding {
            return LayoutItemLiveGiftBinding.inflate(layoutInflater, parent, false)
        }

        override fun bindData(
            binding: LayoutItemLiveGiftBinding,
            itemData: GiftItemBean,
            itemViewType: Int,
            position: Int
        ) {
            binding.giftName.text = itemData.name
            // The price is formatted by MoneyUtils with the currency name appended.
            binding.giftPrice.text = MoneyUtils.parseMoney(itemData.price) + "月亮币"

            val giftImg = itemData.image
            ImageLoader.load(context, giftImg, binding.giftImg)

            // Only the selected row gets the light fill and stroke and writes its productId; other
            // rows are reset to transparent because recycled views may still carry the highlight.
            if (selectedPosition == position) {
                binding.giftItemView.delegate.setBackgroundColor(ColorConstant._0AFFFFFF)
                binding.giftItemView.delegate.setStrokeColor(ColorConstant._4DFFFFFF)
                productId = itemData.productId
            } else {
                binding.giftItemView.delegate.setBackgroundColor(ColorConstant._TRANSPARENT)
                binding.giftItemView.delegate.setStrokeColor(ColorConstant._TRANSPARENT)
            }

            binding.root.setOnClickListener {
                // Storing the tapped index and rebinding all rows redraws the highlight and,
                // through bindData, updates productId for the next send. Example: tapping index 3
                // sets selectedPosition to 3, and the rebind copies item 3's productId.
                selectedPosition = position
                notifyDataSetChanged()
            }
        }
    }
}
