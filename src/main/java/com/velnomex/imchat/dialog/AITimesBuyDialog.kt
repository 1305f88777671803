/*
 * Shows a bottom-sheet offer of two purchasable packs for the given appItemKey and sends the
 * chosen pack to a web order-confirmation page. requestAndShow fetches the product list, and on
 * success addProductData fills two cards and the dialog is shown. Tapping a card restyles both
 * cards through onChosePrd and stores that product in buyBean. The buy button reads buyBean to
 * build the confirm-order URL, then dismisses. Callers should use requestAndShow rather than show,
 * so the cards are filled before they appear.
 */
package com.velnomex.imchat.dialog

import android.content.Context
import android.graphics.Color
import android.view.View

import cc.velnomex.pay.utils.MoneyUtils

import com.app.component.appitemkey.AppItemKey
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.KYClickListener
import com.velnomex.imchat.R
import com.velnomex.imchat.api.AIProductRequest
import com.velnomex.imchat.bean.AIProductBean
import com.velnomex.imchat.databinding.LayoutAiTimesDialogBinding
import com.kotlin.net.Urls
import com.kotlin.net.callback.NewDomainArrayHttpCallBack
import com.kotlin.ui.widget.dialog.BottomDialog

class AITimesBuyDialog(
    context: Context,
    val appItemKey: String?
) : BottomDialog(context) {
    val binding: LayoutAiTimesDialogBinding = LayoutAiTimesDialogBinding.inflate(layoutInflater)
    /**
     * Product whose productId goes into the order URL. It is null until data loads, then set to
     * the first product, and replaced when a card is tapped.
     */
    var buyBean: AIProductBean? = null

    init {
        setContentView(binding.root)

        // Only these three keys swap the title image; any other key, including null, keeps the
        // image from the layout.
        if(appItemKey == AppItemKey.beginningTarot.appItemKey){
            binding.titleImg.setImageResource(R.mipmap.chujie)
        }else if(appItemKey == AppItemKey.loveTarot.appItemKey){
            binding.titleImg.setImageResource(R.mipmap.aiqing)
        }else if(appItemKey == AppItemKey.lifeTarot.appItemKey){
            binding.titleImg.setImageResource(R.mipmap.rensheng)
        }

        binding.dismissImg.setOnClickListener {
            dismiss()
        }

        binding.buyParent.setOnClickListener(object : KYClickListener(true) {
            override fun dealClick(v: View) {
                // The query string is built by plain concatenation from buyBean's productId and
                // appItemKey, so it uses whichever card was last chosen, or the first product by
                // default.
                JumpUtil.jumpWeb(context, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.common_confirmOrder + "?productId="+buyBean?.productId + "&appItemKey="+appItemKey)
                dismiss()
            }
        })
    }


    /**
     * Index 0 or 1 highlights that card and its price text and resets the other card; any other
     * index changes nothing. It does not update buyBean, so each caller sets that itself.
     */
    private fun onChosePrd(index: Int) {
        val prd0Delegate = binding.prd0.getDelegate()
        val prd1Delegate = binding.prd1.getDelegate()

        when (index) {
            0 -> {
                prd0Delegate.setBackgroundColor(Color.parseColor("#147B85FF"))
                prd0Delegate.setStrokeColor(Color.parseColor("#646ED9"))

                prd1Delegate.setBackgroundColor(Color.parseColor("#F7F7F7"))
                prd1Delegate.setStrokeColor(Color.parseColor("#FFFFFF"))

                binding.buyPriceText0.setTextColor(ColorConstant._3B3FBD)
                binding.buyPriceText2.setTextColor(Color.BLACK)
            }
            1 -> {
                prd1Delegate.setBackgroundColor(Color.parseColor("#147B85FF"))
                prd1Delegate.setStrokeColor(Color.parseColor("#646ED9"))

                prd0Delegate.setBackgroundColor(Color.parseColor("#F7F7F7"))
                prd0Delegate.setStrokeColor(Color.parseColor("#FFFFFF"))

                binding.buyPriceText2.setTextColor(ColorConstant._3B3FBD)
                binding.buyPriceText0.setTextColor(Color.BLACK)
            }
        }
    }

    /**
     * The dialog is shown only from the success callback, so a failed request leaves it hidden.
     */
    fun requestAndShow(){
        val la = AIProductRequest(appItemKey)
        la.requestNewDomain(object :NewDomainArrayHttpCallBack<AIProductBean>(AIProductBean::class.java){
            override fun onRequestSuccess(datas: List<AIProductBean>) {
                addProductData(datas.toMutableList())
                // show() runs even if addProductData hit an exception, so the cards may still hold
                // their layout defaults.
                show()
            }
        })
    }
    /**
     * Reads only the first two list items and ignores any extras. With fewer than two, get throws
     * and the empty catch stops filling midway. The card listeners are then never attached, and
     * with an empty list buyBean stays null.
     */
    private fun addProductData(datas: MutableList<AIProductBean>) {
        try {
            var bean0 = datas.get(0)
            var bean2 = datas.get(1);
            buyBean = bean0

            binding.timesTitleText0.text = bean0.count.toString() + "次询问机会"
            binding.timesDescText0.text = bean0.description
            if (bean0.giveCount > 0) {
                binding.giveIcon0.text = "送" + bean0.giveCount + "次"
            } else {
                // INVISIBLE hides the bonus badge but keeps its layout space; this happens when
                // giveCount is zero or negative.
                binding.giveIcon0.visibility = View.INVISIBLE
            }
            binding.buyPriceText0.setNumValueWithRMB(MoneyUtils.parseMoney(bean0.skuPrice))

            binding.timesTitleText2.text = bean2.count.toString() + "次询问机会"
            binding.timesDescText2.text = bean2.description
            if (bean2.giveCount > 0) {
                binding.giveIcon2.text = "送" + bean2.giveCount + "次"
            } else {
                binding.giveIcon2.visibility = View.INVISIBLE
                // Unlike the first card, the second card also blanks its description when it has
                // no bonus.
                binding.timesDescText2.text = ""
            }
            binding.buyPriceText2.setNumValueWithRMB(MoneyUtils.parseMoney(bean2.skuPrice))

            binding.prd0.setOnClickListener {
                onChosePrd(0)
                buyBean = bean0
            }
            binding.prd1.setOnClickListener {
                onChosePrd(1)
                buyBean = bean2
            }
        } catch (e: java.lang.Exception) {
        }
    }
}
