package com.kotlin.login.dialog

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import com.app.component.constant.ColorConstant
import com.dalnotra.kotlin.utils.ThrottleClickListener
import com.kotlin.login.LoginModule
import com.kotlin.login.R
import com.kotlin.login.constant.URLConstant
import com.kotlin.ui.widget.FitTextView
import com.kotlin.ui.widget.dialog.BottomDialog
import com.kotlin.ui.widget.roundview.RoundLinearLayout

class LoginRuleDialog : BottomDialog, DialogInterface.OnCancelListener {

    var confirmListener: ConfirmListener? = null
    var text = "请详细阅读并同意 《用户协议》《隐私政策》服务条款"


    constructor(context: Context, needMobile: Boolean = false) : super(context) {
        this.needMobile = needMobile
        // Zero padding, a transparent background and match-parent width make the content fill the
        // full window width.
        window?.apply {
            decorView?.apply {
                setPadding(0, 0, 0, 0)
            }
        }
        window?.decorView?.background = ColorDrawable(Color.TRANSPARENT)
        var param = window?.attributes
        param?.width = ViewGroup.LayoutParams.MATCH_PARENT
        window?.attributes = param
        setContentView(R.layout.layout_login_rule)
        // This must run after needMobile is assigned and after setContentView, because it reads
        // the flag and looks up ruleText.
        initcurrentCarrierText()
        setOnCancelListener(this)
        findViewById<RoundLinearLayout>(R.id.dissmissBtn).setOnClickListener {
            dismiss()
        }
        findViewById<FitTextView>(R.id.confirm).setOnClickListener(object :
            ThrottleClickListener() {
            // The dialog closes before the listener runs. The throttle keeps a quick double tap
            // from confirming twice.
            override fun onSingleClick(v: View) {
                dismiss()
                confirmListener?.onConfirm()
            }
        })
    }

    interface ConfirmListener {
        fun onConfirm()
    }

    private val needMobile: Boolean
    fun initcurrentCarrierText() {

        var carrierName = ""
        var carrierNameDesc = ""
        // Any other carrier value leaves both names empty, so no carrier clause or link is added.
        when (LoginModule.fastLogin.currentCarrierName()) {
            "CMCC" -> {
                carrierNameDesc = "中国移动"
                carrierName = URLConstant.CMCC
            }

            "CUCC" -> {
                carrierNameDesc = "中国联通"
                carrierName = URLConstant.CUCC
            }

            "CTCC" -> {
                carrierNameDesc = "中国电信"
                carrierName = URLConstant.CTCC
            }
        }


        // The carrier clause is only shown when needMobile is true and the carrier is known.
        var content = if (TextUtils.isEmpty(carrierNameDesc) || !needMobile) {
            SpannableStringBuilder(this.text)
        } else {
            SpannableStringBuilder(this.text + "和《" + carrierNameDesc + "认证服务条款》")
        }
        val sendcodeSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoginModule.toWebPage(carrierName)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setUnderlineText(false)
            }
        }

        if (!TextUtils.isEmpty(carrierNameDesc) && needMobile) {
            // The carrier clause is appended last, so its link runs from the clause start to the
            // end of the text.
            content.setSpan(
                sendcodeSpan,
                content.indexOf("《" + carrierNameDesc + "认证服务条款》"),
                content.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
        }




        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //用户协议
                LoginModule.toWebPage(URLConstant.USERPACT)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setUnderlineText(false)
            }
        }, content.indexOf("《用户协议》"), content.indexOf("《用户协议》") + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        content.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                //隐私协议
                LoginModule.toWebPage(URLConstant.USER_PRIVACY)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.setUnderlineText(false)
            }
        }, content.indexOf("《隐私政策》"), content.indexOf("《隐私政策》") + 6, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        findViewById<FitTextView>(R.id.ruleText)
            .setMovementMethod(LinkMovementMethod.getInstance())
        findViewById<FitTextView>(R.id.ruleText).setText(content)
        // A transparent highlight hides the tap highlight. Underlines are already removed in
        // updateDrawState.
        findViewById<FitTextView>(R.id.ruleText).highlightColor = Color.TRANSPARENT
        findViewById<FitTextView>(R.id.ruleText).setLinkTextColor(ColorConstant._3B3FBD)

    }

    override fun onCancel(dialog: DialogInterface?) {
        dismiss()
    }


}
