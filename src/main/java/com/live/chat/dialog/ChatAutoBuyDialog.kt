/*
 * Shows a bottom sheet where the user picks one of two SKU types (public or private) from a
 * VoiceProduct, agrees to a notice, and pays for it. During init it fills both price labels from
 * the SKU list and preselects a card from productType. It also starts two async requests: one for
 * the balance label and one for the rule text. A buy tap checks the selection and the checkbox,
 * then sends HttpEnableAutoPayImpl. Only a `true` reply leads to createOrderAndBuy, which calls
 * CashierUtil.buyYYFService and reports success through buyResultListener. buyPosition holds the
 * selection; it is written only by changeUI and read by both purchase steps.
 */
package com.live.chat.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import cc.velnomex.pay.bean.OrderBean
import cc.velnomex.pay.bean.YLBInfo
import cc.velnomex.pay.cashier.CashierUtil
import cc.velnomex.pay.dialog.ChargeYLBDialog
import cc.velnomex.pay.listener.YLBInfoListener
import cc.velnomex.pay.listener.YYFListener
import cc.velnomex.pay.utils.MoneyUtils
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.kotlin.login.constant.URLConstant
import com.kotlin.net.NetToast
import com.kotlin.net.bean.NewDomainConfigBean
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.net.module.AppConfig
import com.kotlin.net.module.HttpCustomConfigImpl
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.dialog.CommonDialog
import com.kotlin.ui.widget.dialog.SingleButtonDialog
import com.velnomex.bridge.router.RouterUtils
import com.live.chat.R
import com.live.chat.StringTypeValue
import com.live.chat.bean.ChatRoomConfigBean
import com.live.chat.bean.RoomInfoBean
import com.live.chat.databinding.LayoutChatAutoBuyBinding
import com.live.chat.http.HttpEnableAutoPayImpl
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import unnamed.ItemSkuInfo
import unnamed.VoiceProduct

/**
 * roomInfoBean may be null at construction, but both purchase steps dereference it with `!!`, so
 * it must be non-null before a purchase is attempted.
 */
class ChatAutoBuyDialog(context:Activity,product: VoiceProduct,roomInfoBean: RoomInfoBean?) : BottomDialog(context) {

    val binding = LayoutChatAutoBuyBinding.inflate(layoutInflater)

    /**
     * Colours and background for the selected card; the three `unSelected` fields below style the
     * other card.
     */
    private val selectedPriceTextColor = ColorConstant._3B3FBD;
    private val selectedDescTextColor = ColorConstant._9093BD;
    private val selectedBg = R.drawable.shape_bg_public_chat

    private val unSelectedPriceTextColor = ColorConstant.BLACK;
    private val unSelectedDescTextColor = ColorConstant.BLACK_30;
    private val unSelectedBg = R.drawable.shape_bg_private_chat

    /**
     * -1 means no card is selected, 0 means public and 1 means private; with -1 the buy tap
     * returns early.
     */
    private var buyPosition = -1;

    init {
        setContentView(binding.root)
        binding.dismissImg.setOnClickListener {
            dismiss()
        }
        // If several SKUs share a type, each match overwrites the label, so the last one's price
        // is shown. A type with no SKU leaves its label unchanged.
        for (skuInfo in product.skuInfo) {
            if (skuInfo.type == StringTypeValue.skillType_jssf_public) {
                binding.publicChatPrice.text = MoneyUtils.parseMoney(skuInfo.price)
            }
            if (skuInfo.type == StringTypeValue.skillType_jssf_private) {
                binding.privateChatPrice.text = MoneyUtils.parseMoney(skuInfo.price)
            }
        }
        // For example, productType equal to the public type gives 0 and highlights the public
        // card. Any other value gives -1, so nothing is preselected until the user taps a card.
        val index = when (product.productType) {
            StringTypeValue.skillType_jssf_public -> {
                0
            }
            StringTypeValue.skillType_jssf_private -> {
                1
            }
            else -> -1;
        }
        changeUI(index)
        binding.publicView.setOnClickListener {
            changeUI(0)
        }
        binding.privateView.setOnClickListener {
            changeUI(1)
        }
        binding.protocol.setOnClickListener {
            JumpUtil.jumpWeb(context, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                URLConstant.CHAT_AUTO_BUY_PROTOCOL);
        }

        // The balance label is updated only when non-null data arrives; otherwise it keeps its
        // layout text.
        CashierUtil.getYLBInfo(object : YLBInfoListener {
            override fun onGetYLBInfo(data: YLBInfo?) {
                if (data != null) {
                    binding.ylbNum.text = "余额：" + MoneyUtils.parseMoney(data.balance)
                }
            }
        })

        binding.buy.setOnClickListener(object :KYClickListener(){
            override fun dealClick(v: View?) {
                if(buyPosition < 0){
                    return
                }
                // The checkbox is read only at tap time; unticking it later does not affect a
                // request already sent.
                if (!binding.checkBox.isChecked) {
                    NetToast.showToast("请先同意购买须知")
                    return
                }
                // findLast picks the same SKU whose price the init loop left on the label. The
                // `!!` requires that the product contains a SKU of the selected type.
                val price = if (buyPosition == 0) {
                    product.skuInfo.findLast { it.type == StringTypeValue.skillType_jssf_public }!!.price
                } else {
                    product.skuInfo.findLast { it.type == StringTypeValue.skillType_jssf_private}!!.price
                }
                // The server must confirm with `true` before any order is created; a `false` or
                // null reply ends silently.
                HttpEnableAutoPayImpl(price, roomInfoBean!!.mikeAdmin.userId).requestNewDomain(
                    object : NewDomainHttpCallBack<Boolean?>(Boolean::class.java) {
                        override fun onRequestSuccess(t: Boolean?) {
                            if(t == true){
                                createOrderAndBuy(product,roomInfoBean,context)
                            }
                        }

                        override fun onRequestError(code: Int, message: String) {
                            // Code 108 opens ChargeYLBDialog in place of the base class's default
                            // error handling; all other codes still go through super.
                            if(code == 108){
                                ChargeYLBDialog(context).show()
                            }else{
                                super.onRequestError(code, message)
                            }
                        }

                    })
            }
        })

        requestRules();
    }

    /**
     * Fetches the config entry keyed by AppConfig.chatRoomConfigs and parses its jsonValue with
     * the callback's `gson` into ChatRoomConfigBean. The jssfServiceNotice field is then shown as
     * rule text; a null response leaves the text untouched.
     */
    private fun requestRules() {
        HttpCustomConfigImpl(AppConfig.chatRoomConfigs).requestNewDomain(
            object : NewDomainHttpCallBack<NewDomainConfigBean?>(
                NewDomainConfigBean::class.java, null
            ) {
                override fun onRequestSuccess(t: NewDomainConfigBean?) {
                    if (t != null) {
                        val chatRoomConfigBean = gson.fromJson(
                            t.jsonValue,
                            ChatRoomConfigBean::class.java
                        )
                        binding.ruleText.text = chatRoomConfigBean.jssfServiceNotice;
                    }
                }
            })
    }

    public interface BuyResultListener{
        fun onBuyResult(isOk:Boolean)
    }

    /**
     * Within this class it is only ever called with `true`, after a successful purchase.
     */
    var buyResultListener:BuyResultListener? = null;

    /**
     * Replaces any earlier listener and returns this dialog so calls can be chained before show().
     */
    public fun addBuyResultListener(buyResultListener: BuyResultListener):ChatAutoBuyDialog{
        this.buyResultListener = buyResultListener
        return this;
    }

    fun createOrderAndBuy(
        product: VoiceProduct,
        roomInfoBean: RoomInfoBean?,
        context: Context
    ){
        // Any buyPosition other than 0 maps to the private type. That is sound here only because
        // the buy tap already rejected -1.
        val skillType = if (buyPosition == 0) {
            StringTypeValue.skillType_jssf_public
        } else StringTypeValue.skillType_jssf_private
        // The last SKU matching skillType is passed as the purchased item, consistent with the
        // price sent in the enable-auto-pay request.
        CashierUtil.buyYYFService(
            product, roomInfoBean!!.roomId,
            roomInfoBean.mikeAdmin.userId, roomInfoBean.mikeAdmin.nickName,
            skillType,
            object : YYFListener {

                // The success dialog is built on the caller's context, so it stays visible after
                // this sheet is dismissed below.
                override fun onBuySuccess(orderId: OrderBean) {
                    SingleButtonDialog(context).setTxt("购买成功", "您可在服务队列中查看您的排队信息", "知道了")
                        .show()
                    if(buyResultListener != null){
                        buyResultListener!!.onBuyResult(true)
                    }
                    dismiss()
                }

                // On insufficient balance this sheet closes, and a two-button dialog is left whose
                // right button routes to the wallet page.
                override fun yLBNotEnough() {
                    CommonDialog(context).setTitle("您的余额不足，请前去充值").setClickListener(
                        object :CommonDialog.ClickListener{
                            override fun onLeftClick(dialog: CommonDialog?) {
                                dialog?.dismiss()
                            }

                            override fun onRightClick(dialog: CommonDialog?) {
                                dialog?.dismiss()
                                RouterUtils.route("mine/wallte")
                            }

                        }
                    ).leftText("算了").rightText("去充值").show()
                    dismiss()
                }
            },
            product.skuInfo.findLast { it.type == skillType })
    }

    /**
     * Restyles both cards on every call: 0 highlights public, 1 highlights private, and any other
     * index clears both. Recording the index only afterwards keeps buyPosition matching what is
     * drawn.
     */
    private fun changeUI(index:Int){
        when(index){
            0 -> {
                binding.publicChatPrice.setTextColor(selectedPriceTextColor)
                binding.publicChatPriceUnit.setTextColor(selectedPriceTextColor)
                binding.publicDesc.setTextColor(selectedDescTextColor)
                binding.publicView.setBackgroundResource(selectedBg)

                binding.privateChatPrice.setTextColor(unSelectedPriceTextColor)
                binding.privateChatPriceUnit.setTextColor(unSelectedPriceTextColor)
                binding.privateDesc.setTextColor(unSelectedDescTextColor)
                binding.privateView.setBackgroundResource(unSelectedBg)
            }
            1 -> {
                binding.publicChatPrice.setTextColor(unSelectedPriceTextColor)
                binding.publicChatPriceUnit.setTextColor(unSelectedPriceTextColor)
                binding.publicDesc.setTextColor(unSelectedDescTextColor)
                binding.publicView.setBackgroundResource(unSelectedBg)

                binding.privateChatPrice.setTextColor(selectedPriceTextColor)
                binding.privateChatPriceUnit.setTextColor(selectedPriceTextColor)
                binding.privateDesc.setTextColor(selectedDescTextColor)
                binding.privateView.setBackgroundResource(selectedBg)
            }
            else ->{
                binding.publicChatPrice.setTextColor(unSelectedPriceTextColor)
                binding.publicChatPriceUnit.setTextColor(unSelectedPriceTextColor)
                binding.publicDesc.setTextColor(unSelectedDescTextColor)
                binding.publicView.setBackgroundResource(unSelectedBg)

                binding.privateChatPrice.setTextColor(unSelectedPriceTextColor)
                binding.privateChatPriceUnit.setTextColor(unSelectedPriceTextColor)
                binding.privateDesc.setTextColor(unSelectedDescTextColor)
                binding.privateView.setBackgroundResource(unSelectedBg)
            }
        }
        buyPosition = index
    }

}
