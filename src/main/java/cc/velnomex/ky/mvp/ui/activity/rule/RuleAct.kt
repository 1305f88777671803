/*
 * Shows a notice screen with sample post text, a warning sentence with a clickable policy title,
 * and a button that opens a message conversation. initView builds the warning as a
 * SpannableStringBuilder and gives one character range both a color and a click handler.
 * initListener opens the conversation with KEFU_ID. createPresenter supplies no presenter.
 */
package cc.velnomex.ky.mvp.ui.activity.rule

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat

import cc.velnomex.ky.R
import cc.velnomex.ky.databinding.ActRuleBinding
import cc.velnomex.message.MessageModule

import com.dalnotra.kotlin.base.BModuleMVPActivity
import com.dalnotra.kotlin.base.BPresenter
import com.dalnotra.kotlin.commom.NetApi
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.utils.ServerUtil
import com.kotlin.ui.widget.flowlibrarylib.ViewSizeUtil

class RuleAct<T> : BModuleMVPActivity<T, BPresenter<T>>() {
    /**
     * Chosen once per instance from ServerUtil.isDebug(), so debug and non-debug settings open a
     * conversation with different IDs.
     */
    val KEFU_ID = if (ServerUtil.isDebug()) {
        "1656400197051946"
    } else {
        "1631873628077136"
    }

    private lateinit var binding: ActRuleBinding
    override fun obtainLayoutId(): View {
        binding = ActRuleBinding.inflate(LayoutInflater.from(this))
        return binding.root
    }

    override fun createPresenter(): BPresenter<T>? {
        return null
    }

    override fun initView() {
        // Sets the bottom padding to the height that ViewSizeUtil reports for the soft buttons
        // bar.
        binding.fl.setPadding(0, 0, 0, ViewSizeUtil.getSoftButtonsBarHeight(this))
        binding.tvType.text = "动态"
        binding.tvContent.setContent("谢谢，看到回复的第一段的时候鼻子一酸，感受到了被理解，因为不希望身边的人担心，也不想在工作中被同事看穿，很多情绪只能憋在心里，原来难过的时候真的可以蹲下来抱抱自己。因为不希望身边的人担心，也不想在工作中被同事看穿，很多情绪谢谢，看到回复的第一段的时候鼻子一酸，感受到了被理解，因为不希望身边的人担心，也不想在工作中被同事看穿，很多情绪只能憋在心里，原来难过的时候真的可以蹲下来抱抱自己。因为不希望身边的人担心，也不想在工作中被同事看穿，很多情绪")
        val spann = SpannableStringBuilder("您的内容存在风险信息，请你详细阅读《月食社区公约》，共同营造良好的社区氛围。对本次违规如有疑问，请点击下方按钮联系社区管家。")
        // Offsets 17 to 25 cover the bracketed title including both brackets: 《 sits at index 17,
        // 》 sits at index 24, and the end index 25 is exclusive. Any edit to the sentence before
        // or inside the title shifts these indices for both spans.
        spann!!.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.c4E52C3)),
            17,
            25,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        // The two spans use different inclusive flags. These flags only matter when text is
        // inserted at a span edge, and the text is not changed after this point.
        spann.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false //取消下划线
            }

            override fun onClick(widget: View) {
                // A tap on the title opens the NetApi.APPPACT address in the web activity named by
                // the class string, using cxt as the context.
                JumpUtil.jumpWeb(
                    cxt,
                    "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct",
                    NetApi.APPPACT
                )
            }
        }, 17, 25, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvSuggest?.text =spann
        binding.tvSuggest?.movementMethod = LinkMovementMethod.getInstance() //必须添加，点击才会起作用
        binding.tvSuggest?.highlightColor = Color.TRANSPARENT // 设置点击后的颜色为透明

    }

    override fun initData(bundle: Bundle?) {

    }

    override fun initListener() {
        binding.llBtn.setOnClickListener {
            // Uses the clicked view's context to open the conversation with the KEFU_ID chosen
            // when this instance was created.
            MessageModule.toConversationActivity(it.context,KEFU_ID)
        }
    }

}
