/*
 * Renders the answer to a question either as text or as up to three playable voice clips.
 * addAnswerData picks the branch from isTextAnswer and shows only that container. For text, the
 * MBTI-answered type uses an expandable text view whose expand click opens a web page for the
 * order, while other types use plain spanned text. Voice rows get click handlers that toggle
 * playback through PlayVoiceUtils, and changeAnimUI keeps at most one of the three Lottie
 * animations running, so the animation follows the clip being played.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.app.component.span.SpanUtils
import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.visible
import com.dalnotra.kotlin.listener.PlayListener
import com.dalnotra.kotlin.utils.JumpUtil
import com.dalnotra.kotlin.widget.ExpandableTextView
import com.velnomex.imchat.PlayVoiceUtils
import com.velnomex.imchat.bean.AnswerInfo
import com.velnomex.imchat.databinding.LayoutImQuestionAnswerViewBinding
import com.velnomex.imchat.enum_.QuestionType
import com.kotlin.net.Urls

/**
 * Description: 问题回复
 */
class IMQuestionAnswerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): FrameLayout(context, attrs) {

    val binding = LayoutImQuestionAnswerViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(binding.root)
    }

    /**
     * orderId is only used to build the web link in the MBTI-answered text case.
     */
    fun addAnswerData(answerInfo: AnswerInfo,questionType: QuestionType,orderId: String?){
        if (answerInfo.isTextAnswer) {
            binding.textAnswerView.visibility = View.VISIBLE
            binding.soundAnswerView.visibility = View.GONE
            if (questionType == QuestionType.PSYCHOLOGYMBTI_ANSWERED) {
                val content = "回答：${answerInfo.textAnswer}"
                val colorSpan: ForegroundColorSpan = ForegroundColorSpan(
                    Color.parseColor("#008255")
                )

                // The range 0 to 3 covers exactly the three-character prefix 回答：, so only the
                // label gets the colour span.
                val expandedOtherSpan: ExpandableTextView.OtherSpan = ExpandableTextView.OtherSpan(
                    colorSpan, 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                binding.mbtianswerText.addOtherSpan(expandedOtherSpan)
                // The listener opens a web page whose URL is Urls.moon_askQADetail followed by
                // orderId; the false flag is passed through to ExpandableTextView unchanged.
                binding.mbtianswerText.setExpandOrContractClickListener({
                        JumpUtil.jumpWeb(context, "cc.velnomex.kymeditation.fennotra.view.activities.WebViewAct", Urls.moon_askQADetail+orderId)
                }, false)
                binding.mbtianswerText.setContent(content)
                binding.mbtianswerText.visible()
                binding.answerText.gone()
            }else{
                val textSpan = SpannableStringBuilder("回答：${answerInfo.textAnswer}")
                // Here the opposite part is styled: characters from index 3 to the end, which is
                // the answer text after the prefix, are coloured black.
                SpanUtils.setColorSpan(textSpan,3,textSpan.length,Color.BLACK)
                binding.answerText.setText(textSpan)
                binding.mbtianswerText.gone()
                binding.answerText.visible()
            }

        }else{
            binding.textAnswerView.visibility = View.GONE
            binding.soundAnswerView.visibility = View.VISIBLE
            // All three voice rows are hidden and the animations reset first, because a reused
            // view may still show rows or a running animation from a previous answer; only rows
            // with a matching index are shown again.
            binding.answerdVoiceView1.visibility = View.GONE
            binding.answerdVoiceView2.visibility = View.GONE
            binding.answerdVoiceView3.visibility = View.GONE
            changeAnimUI(-1)
            // Only indices 0, 1 and 2 have a row, so a fourth or later clip falls through the when
            // and is not shown; a null list leaves all rows hidden.
            answerInfo.voiceAnswer?.forEachIndexed { index, voiceInfo ->
                when(index){
                    0 ->{
                        binding.answerdVoiceView1.visibility = View.VISIBLE
                        binding.answerdVoiceTime1.text = "${voiceInfo.seconds}S"
                        binding.answerdVoiceView1.setOnClickListener {
                            // Tapping the clip that PlayVoiceUtils reports as playing stops it;
                            // tapping any other clip starts this row's animation and plays it, and
                            // the completion callback resets every animation.
                            if (PlayVoiceUtils.isPlaySelf(voiceInfo.voiceUrl)) {
                                PlayVoiceUtils.stop()
                                changeAnimUI(-1)
                            }else {
                                changeAnimUI(0)
                                PlayVoiceUtils.play(voiceInfo.voiceUrl,object : PlayListener{
                                    override fun onCompletePlay() {
                                        changeAnimUI(-1)
                                    }
                                })
                            }

                        }
                    }
                    1->{
                        binding.answerdVoiceView2.visibility = View.VISIBLE
                        binding.answerdVoiceTime2.text = "${voiceInfo.seconds}S"
                        binding.answerdVoiceView2.setOnClickListener {
                            if (PlayVoiceUtils.isPlaySelf(voiceInfo.voiceUrl)) {
                                PlayVoiceUtils.stop()
                                changeAnimUI(-1)
                            }else {
                                changeAnimUI(1)
                                PlayVoiceUtils.play(voiceInfo.voiceUrl,object : PlayListener{
                                    override fun onCompletePlay() {
                                        changeAnimUI(-1)
                                    }
                                })
                            }

                        }
                    }
                    2->{
                        binding.answerdVoiceView3.visibility = View.VISIBLE
                        binding.answerdVoiceTime3.text = "${voiceInfo.seconds}S"
                        binding.answerdVoiceView3.setOnClickListener {
                            if (PlayVoiceUtils.isPlaySelf(voiceInfo.voiceUrl)) {
                                PlayVoiceUtils.stop()
                                changeAnimUI(-1)
                            }else {
                                changeAnimUI(2)
                                PlayVoiceUtils.play(voiceInfo.voiceUrl,object : PlayListener{
                                    override fun onCompletePlay() {
                                        changeAnimUI(-1)
                                    }
                                })
                            }

                        }
                    }
                }
            }
        }
    }

    /**
     * playIndex 0, 1 or 2 selects the Lottie view to run; for example, changeAnimUI(1) stops all
     * three, then plays only lottie2. Any other value, such as -1, leaves all three stopped.
     */
    private fun changeAnimUI(playIndex:Int) {
        binding.lottie1.cancelAnimation()
        // Setting progress to 1f parks each stopped animation on its last frame, so idle rows show
        // a static end state rather than a half-played frame.
        binding.lottie1.progress = 1f
        binding.lottie2.cancelAnimation()
        binding.lottie2.progress = 1f
        binding.lottie3.cancelAnimation()
        binding.lottie3.progress = 1f
        when(playIndex){
            0 -> binding.lottie1.playAnimation()
            1 -> binding.lottie2.playAnimation()
            2 -> binding.lottie3.playAnimation()

            else->{
                binding.lottie1.cancelAnimation()
                binding.lottie1.progress = 1f
                binding.lottie2.cancelAnimation()
                binding.lottie2.progress = 1f
                binding.lottie3.cancelAnimation()
                binding.lottie3.progress = 1f
            }
        }
    }

}
