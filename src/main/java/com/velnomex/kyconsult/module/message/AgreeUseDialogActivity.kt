/*
 * Shows the terms as a fixed-width, centred dialog whose agree button stays disabled until the
 * text has been scrolled to its end. Title and body are fetched with AppConfig.rulesTexts and
 * parsed from jsonValue as RulesTexts. rollToBottom runs on scroll changes and once after the text
 * is laid out. It sets tvAgree's selected state, which the click handler checks before calling
 * HttpAgreeImpl.
 */
package com.velnomex.kyconsult.module.message

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.util.TypedValue
import android.view.Gravity
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.dalnotra.kotlin.base.BaseActivityWithViewBinding
import com.velnomex.kyconsult.api.HttpAgreeImpl
import com.velnomex.kyconsult.databinding.DialogAgreeUseBinding
import com.kotlin.net.bean.NewDomainConfigBean
import com.kotlin.net.bean.RulesTexts
import com.kotlin.net.callback.HttpCallBack
import com.kotlin.net.callback.NewDomainHttpCallBack
import com.kotlin.net.module.AppConfig
import com.kotlin.net.module.HttpCustomConfigImpl
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class AgreeUseDialogActivity : BaseActivityWithViewBinding<DialogAgreeUseBinding>() {
    override fun getViewBinding(): DialogAgreeUseBinding =
        DialogAgreeUseBinding.inflate(layoutInflater)

    override fun init(savedInstanceState: Bundle?) {
        window?.attributes?.apply {
            width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 290f, resources.displayMetrics
            ).toInt()
            height = WindowManager.LayoutParams.WRAP_CONTENT
            gravity = Gravity.CENTER
        }
        // Outside touches do not dismiss, so the dialog closes only through ivClose or after a
        // successful agree request.
        setFinishOnTouchOutside(false)
        binding.apply {
            tvContent.movementMethod = ScrollingMovementMethod.getInstance()
            tvAgree.text = "请上滑阅读后同意"
            // isSelected serves as the enabled flag: it starts false, only rollToBottom sets it
            // true, and nothing here resets it.
            tvAgree.isSelected = false

            // A ViewTreeObserver scroll listener fires for scrolls anywhere in the window; repeat
            // calls are harmless because rollToBottom only ever sets the flag to true.
            tvContent.viewTreeObserver.addOnScrollChangedListener { rollToBottom() }
            tvAgree.setOnClickListener { view ->
                if (tvAgree.isSelected) {
                    // finish is called only from onRequestSuccess.
                    HttpAgreeImpl().requestNewDomain(object :
                        HttpCallBack(null) {
                        override fun onRequestSuccess(data: String?) {
                            ToastUtils.showShort("赠送优惠券已发送到您的账户")
                            finish()
                        }
                    })
                } else {
                    ToastUtils.showShort("请先阅读完条款")
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            ivClose.setOnClickListener { view ->
                finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }

        HttpCustomConfigImpl(AppConfig.rulesTexts).requestNewDomain(object :
            NewDomainHttpCallBack<NewDomainConfigBean?>(
                NewDomainConfigBean::class.java, null
            ) {
            override fun onRequestSuccess(data: NewDomainConfigBean?) {
                data ?: return
                val content = gson.fromJson(data.jsonValue, RulesTexts::class.java)
                binding.tvTitle.text = content.liaoyuAI.title
                binding.tvContent.text = content.liaoyuAI.desc
                // Text that fits without scrolling never fires a scroll event, so check once laid out.
                binding.tvContent.post { rollToBottom() }
            }
        })
    }

    // Enables the agree button once the terms have been scrolled to the end
    private fun rollToBottom() {
        binding.apply {
            // layout.height is the full text height. Example: a 400 px view holding 1000 px of
            // text passes once scrollY reaches 600. Text shorter than the view passes at scrollY
            // 0.
            if (tvContent.scrollY + tvContent.height >= tvContent.layout.height) {
                tvAgree.text = "同意"
                tvAgree.isSelected = true
            }
        }
    }
}
