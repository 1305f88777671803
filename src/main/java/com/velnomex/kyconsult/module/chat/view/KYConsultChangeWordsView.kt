/*
 * Shows the result of turning a voice message into text. A looping animation plays while the
 * conversion runs, then the text appears; the view hides itself when idle or failed. updateStatus
 * is driven by an int code and translateSound by the IM library's SoundTranslateStatus. Both look
 * up the same two child views and reset the animation background on every call.
 */
package com.velnomex.kyconsult.module.chat.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnomex.kyconsult.R
import com.message.im.enums.SoundTranslateStatus

/**
 *  语音转文字相关view
 */
class KYConsultChangeWordsView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val contentView: View

    init {
        val mInflate = LayoutInflater.from(context)
        contentView = mInflate.inflate(R.layout.view_consult_chat_change_words, this)

    }

    /**
     * -1: 初始化
     * 0: 显示加载中
     * 1：显示文字
     * 2: 失败
     */
    fun updateStatus(type: Int, text: String? = null) {
        val animationView =
            contentView.findViewById<ImageView>(R.id.animationView)
        val textView = contentView.findViewById<TextView>(R.id.tvChangeVoiceToWords)

        // Each call sets the animation background anew, so animationDrawable is the drawable just
        // set, not one started by an earlier call.
        animationView.setBackgroundResource(R.drawable.animation_voice2words)
        val animationDrawable = animationView.background as AnimationDrawable

        // A type outside -1..2 changes nothing and leaves the view as it was.
        when (type) {
            -1 -> {
                // 初始化
                visibility = View.GONE
            }

            0 -> {
                // 加载中
                visibility = View.VISIBLE
                textView.visibility = View.GONE
                animationView.visibility = View.VISIBLE

                // Started through post, so it runs on a later pass of the UI thread rather than
                // during this setup.
                animationView.post { animationDrawable.start() }
            }

            1 -> {
                // 文本
                visibility = View.VISIBLE

                animationView.visibility = View.GONE
                textView.visibility = View.VISIBLE
                textView.text = text
            }

            2 -> visibility = View.GONE
        }
    }

    /**
     *  根据语音转文字状态更新显示
     */
    fun translateSound(soundTranslateStatus: SoundTranslateStatus, soundTranslate: String?){
        // Hiding first means that any status without its own branch, such as the else branch,
        // leaves the view hidden.
        visibility = View.GONE

        val animationView =
            contentView.findViewById<ImageView>(R.id.animationView)
        val textView = contentView.findViewById<TextView>(R.id.tvChangeVoiceToWords)

        animationView.setBackgroundResource(R.drawable.animation_voice2words)
        val animationDrawable = animationView.background as AnimationDrawable

        when (soundTranslateStatus) {
            SoundTranslateStatus.translating -> {
                visibility = View.VISIBLE
                textView.visibility = View.GONE
                animationView.visibility = View.VISIBLE

                animationView.post { animationDrawable.start() }
            }

            SoundTranslateStatus.translated -> {
                visibility = View.VISIBLE

                // 停止加载动画
                animationDrawable.let {
                    if (it.isRunning) {
                        it.stop()
                    }
                }

                animationView.visibility = View.GONE
                textView.visibility = View.VISIBLE

                // A null result shows as empty text rather than as null.
                textView.text = soundTranslate.orEmpty()

            }

            SoundTranslateStatus.error -> {
                visibility = View.GONE
            }

            else -> {
            }
        }
    }
}
