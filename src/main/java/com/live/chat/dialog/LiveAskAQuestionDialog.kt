/*
 * Shows a full-screen bottom dialog where a viewer types a question to a talent and pays for it
 * with the given QuestionProduct. Submitting first sends the text to HttpAskQuestionVerifyImpl.
 * Only a result of true leads on to createOrderAndBuy, which passes the room, talent, question and
 * product to CashierUtil.buyYYFService. A successful purchase shows a toast and closes the dialog.
 * A short balance opens ChargeYLBDialog and leaves this dialog open. A keyboard observer swaps the
 * ask view and the edit-confirm view as the soft keyboard shows and hides.
 */
package com.live.chat.dialog

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import cc.velnomex.pay.bean.OrderBean
import cc.velnomex.pay.cashier.CashierUtil
import cc.velnomex.pay.dialog.ChargeYLBDialog
import cc.velnomex.pay.listener.YYFListener
import cc.velnomex.pay.utils.MoneyUtils
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.utils.KeyboardStateObserver
import com.dalnotra.kotlin.utils.SoftKeyboardUtils
import com.kotlin.net.NetToast
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.ui.widget.dialog.BottomDialog
import com.live.chat.databinding.LayoutLiveAskAQuestionBinding
import com.live.chat.http.HttpAskQuestionVerifyImpl
import unnamed.QuestionProduct

//直播间提问
class LiveAskAQuestionDialog(
    context: Activity,
    val roomId: String,
    val talentId: String,
    val talentName: String,
    val talentAvatar: String, var product: QuestionProduct
) : BottomDialog(context) {

    /**
     * Initialized at declaration, so it is ready before init runs.
     */
    val binding: LayoutLiveAskAQuestionBinding =
        LayoutLiveAskAQuestionBinding.inflate(layoutInflater)

    init {
        val windowLayoutParams = window!!.attributes
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        window!!.attributes = windowLayoutParams
        // Dialog windows can block input-method focus. Clearing these flags lets the EditText
        // raise the soft keyboard.
        window!!.clearFlags(
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
        )
        // setSoftInputMode replaces the earlier mode, so this one is in effect: the keyboard is
        // shown when the window gets focus and the layout is resized around it.
        window!!.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
        setContentView(binding.root)
        // The displayed price comes from product.skuPrice, formatted by MoneyUtils.parseMoney.
        binding.coinCount.text = (MoneyUtils.parseMoney(product.skuPrice))
        binding.dismiss.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                dismiss()
            }

        })
        binding.askQuestionEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The counter tracks the current length, for example 12 characters gives "12/50". The
            // toast appears on every change while the length is 50 or more.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    binding.numText.text =
                        "${s.length}/50"
                    if (s.length >= 50) {
                        NetToast.showToast("问题最多50字")
                    }
                }
            }

        })
        binding.askQuestionBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                val questionText =
                    binding.askQuestionEt.text.toString()
                if (TextUtils.isEmpty(questionText)) {
                    NetToast.showToast("请输入你的问题")
                    return
                }
                // Disabled to stop repeat submissions while the check is in flight.
                // completeRequest turns it back on.
                binding.askQuestionBtn.setEnabled(false)
                HttpAskQuestionVerifyImpl(questionText).requestNewDomain(object : NewDomainHttpCallBack<Boolean?>(
                    Boolean::class.java
                ) {
                    override fun onRequestSuccess(t: Boolean?) {
                        // Only an exact true continues. false or null leaves the dialog open with
                        // no message from this code.
                        if (t == true) {
                            createOrderAndBuy(
                                context,
                                roomId,
                                talentId,
                                talentName,
                                talentAvatar,
                                questionText,
                                product
                            )
                        }
                    }

                    override fun completeRequest(e: Throwable?) {
                        super.completeRequest(e)
                        binding.askQuestionBtn.isEnabled = true
                    }
                })
            }

        })
        binding.completeBtn.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                SoftKeyboardUtils.hideSoftKeyboard(context, binding.askQuestionEt)
            }
        })
        // The observer is fetched for the Activity, not for this dialog.
        KeyboardStateObserver.getKeyboardStateObserver(context)
            .setKeyboardVisibilityListener(object :
                KeyboardStateObserver.OnKeyboardVisibilityListener {
                override fun onKeyboardShow() {
                    binding.askQuestionView.visibility = View.GONE
                    binding.editConfirmView.visibility = View.VISIBLE
                }

                override fun onKeyboardHide() {
                    binding.askQuestionView.visibility = View.VISIBLE
                    binding.editConfirmView.visibility = View.GONE
                }
            })
    }
    /**
     * Takes its inputs as parameters rather than reading the properties, so the caller decides
     * which values go into the purchase.
     */
    fun createOrderAndBuy(
        context: Activity,
        roomId: String,
        talentId: String,
        talentName: String,
        talentAvatar: String,
        questionText:String,
        product: QuestionProduct
    ) {
        CashierUtil.buyYYFService(
            roomId,
            talentId,
            talentName,
            talentAvatar,
            questionText,
            product,
            object : YYFListener {
                override fun onBuySuccess(orderId: OrderBean) {
                    NetToast.showToast("您已成功提问")
                    dismiss()
                }

                //月亮币不足
                override fun yLBNotEnough() {
                    ChargeYLBDialog(context).changeChargeTipAndShow("月亮币余额不足，请充值～")
                }
            })
    }

}
