/*
 * Builds a floating window whose two buttons either close it or open a web page and then close it.
 * By default both buttons act on the float tagged QA_SQUARE and open the question pool. Calling
 * resetGoQaNoticeClick after construction changes the tip, hides the square image and moves both
 * buttons to the BUY_SKILLS float and the notice page.
 */
package qa.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.dalnotra.kotlin.utils.JumpUtil
import com.kotlin.net.Urls
import com.lzf.easyfloat.EasyFloat

import qa.databinding.FloatQuestionPublishBinding

/**
 * 问答广场弹出的悬浮窗
 */
class QASquareFloatView(context: Context) : FrameLayout(context) {

    /**
     * Inflated without a parent, so the init block attaches the root itself.
     */
    private val binding = FloatQuestionPublishBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
        initData()
    }

    private fun initData() {
        binding.tvCancel.setOnClickListener {
            EasyFloat.dismiss(QA_SQUARE, false)
        }
        binding.tvGo.setOnClickListener {
            JumpUtil.jumpWeb(context, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.moon_askQuestionPool)
            // Closes the float only after the page jump has been started.
            EasyFloat.dismiss(QA_SQUARE, false)
        }
    }
    //重置为橱窗商品已被购买的提示，前往按钮跳转问答通知页
    fun resetGoQaNoticeClick(): QASquareFloatView {
        binding.tvTip.text = "您的橱窗商品已被购买"
        binding.ivSquare.visibility = View.GONE
        // These listeners replace the ones set in initData, because a view holds only one click
        // listener.
        binding.tvCancel.setOnClickListener {
            EasyFloat.dismiss(BUY_SKILLS, false)
        }
        binding.tvGo.setOnClickListener {
            JumpUtil.jumpWeb(context, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.QA_NOTICE)
            EasyFloat.dismiss(BUY_SKILLS, false)
        }
        // Returns the same view so the call can be chained.
        return this
    }
}
//问答广场悬浮窗的tag
const val QA_SQUARE = "QA_SQUARE"
//橱窗商品被购买悬浮窗的tag
const val BUY_SKILLS = "BUY_SKILLS"
