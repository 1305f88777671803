/*
 * Shows the login agreement checkbox and a sentence in which two bracketed titles are black links
 * without underlines. The links open the user agreement and the privacy policy pages through
 * LoginModule. The constructor inflates the layout and sets everything up once. After that,
 * isChecked drives the checkbox icon.
 */
package com.kotlin.login.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.kotlin.login.LoginModule
import com.kotlin.login.R
import com.kotlin.login.constant.URLConstant
import com.kotlin.ui.widget.FitTextView

/**
 * 登陆页用户协议展示 view
 */
class LoginRuleView : FrameLayout {
    /**
     * Read only during construction; spans are placed by finding the first "用" and "隐", so the
     * sentence must contain both, or setSpan gets a negative start.
     */
    var text = "我已详细阅读并同意《用户协议》和《隐私政策》服务条款"

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        addView(View.inflate(context, R.layout.layout_rule_view, null))
        initWhiteTheme()
    }

    /**
     * 初始化白色主题登录
     */
    private fun initWhiteTheme() {
        // Matches isChecked's default of false; that property's initializer sets the field
        // directly and does not run the setter.
        findViewById<ImageView>(R.id.checkBoxImg).setImageResource(R.mipmap.login_icon_unchecked)
        findViewById<ImageView>(R.id.checkBoxImg).setOnClickListener {
            isChecked = !isChecked
            changeUI(isChecked)
        }

        // 创建一个 SpannableStringBuilder 对象，连接多个字符串
        val builder = SpannableStringBuilder(text)
        // 用户使用协议
        val userRuleSpanClick = object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoginModule.toWebPage(URLConstant.USERPACT)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // 去掉文字底部下划线
                ds.isUnderlineText = false
            }
        }
        // "用" is at index 10, so the range 9 until 15 covers "《用户协议》" including both brackets.
        val span = ForegroundColorSpan(Color.BLACK)
        // 用户使用协议点击的事件
        builder.setSpan(userRuleSpanClick, text.indexOf("用") - 1, text.indexOf("用") + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        builder.setSpan(span, text.indexOf("用") - 1, text.indexOf("用") + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        // 用户隐私点击的事件
        val userRuleSpanPrivate = object : ClickableSpan() {
            override fun onClick(widget: View) {
                LoginModule.toWebPage(URLConstant.USER_PRIVACY)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                // 去掉文字底部下划线
                ds.isUnderlineText = false
            }
        }
        val privateSpan = ForegroundColorSpan(Color.BLACK)
        // "隐" is at index 17, so the range 16 until 22 covers "《隐私政策》".
        builder.setSpan(userRuleSpanPrivate, text.indexOf("隐") - 1, text.indexOf("隐") + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        builder.setSpan(privateSpan, text.indexOf("隐") - 1, text.indexOf("隐") + 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        // Without LinkMovementMethod, taps would not reach the ClickableSpans.
        findViewById<FitTextView>(R.id.richText).movementMethod = LinkMovementMethod.getInstance()
        findViewById<FitTextView>(R.id.richText).text = builder
        // 去掉点击时文字的背景色
        findViewById<FitTextView>(R.id.richText).highlightColor = Color.TRANSPARENT
    }

    var isChecked = false
        set(value) {
            changeUI(value)
            // The icon is updated before the new value is stored.
            field = value
        }

    private fun changeUI(value: Boolean) {
        if (value) {
            findViewById<ImageView>(R.id.checkBoxImg).setImageResource(R.mipmap.login_icon_checked)
        } else {
            findViewById<ImageView>(R.id.checkBoxImg).setImageResource(R.mipmap.login_icon_unchecked)
        }
    }
}
