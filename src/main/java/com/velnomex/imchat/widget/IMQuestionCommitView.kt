/*
 * Builds the card for a submitted question. addQuestionData resets the icon, the subtitle and both
 * child containers, then chooses an icon by question type and adds a star or tarot info view. It
 * then sets the title and question text, and for answered types appends an IMQuestionAnswerView.
 * The method can be called again on the same view, because every container is cleared before it is
 * refilled.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.dalnotra.kotlin.base.extend.gone
import com.dalnotra.kotlin.base.extend.visible
import com.velnomex.imchat.R
import com.velnomex.imchat.bean.QuestionIMBean
import com.velnomex.imchat.databinding.LayoutImQuestionCommitViewBinding
import com.velnomex.imchat.enum_.QuestionType

/**
 * Description: 提交问题
 */
class IMQuestionCommitView @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null): FrameLayout(context, attrs) {

    val inflate = LayoutImQuestionCommitViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(inflate.root)
    }

    fun addQuestionData(questionIMBean: QuestionIMBean,questionSubTitle:String?){
        inflate.otherInfoView.removeAllViews()
        // star_record is the fallback icon for any type the when does not list.
        inflate.typeImg.setImageResource(R.mipmap.star_record)
        inflate.subDesc.gone()
        when(questionIMBean.questionType){
            QuestionType.PSYCHOLOGYMBTI_ANSWERED ->{
                inflate.typeImg.setImageResource(R.mipmap.aixin)
                // For the MBTI-answered type the info block is optional and is added only when
                // questionInfoText is non-empty, and the subtitle is shown only when
                // questionSubTitle is non-empty.
                if (!TextUtils.isEmpty(questionIMBean.questionInfo.questionInfoText)) {
                    val infoView = IMStarQuestionInfoView(context)
                    infoView.addImQuestionData(questionIMBean.questionInfo)
                    inflate.otherInfoView.addView(infoView)
                }
                if (!TextUtils.isEmpty(questionSubTitle)) {
                    inflate.subDesc.text = questionSubTitle
                    inflate.subDesc.visible()
                }
            }
            // The open and answered variants of tarot, star and hepan share a branch each; only
            // the answered variants later get an answer view.
            QuestionType.TAROT,QuestionType.TAROT_ANSWERED ->{
                inflate.typeImg.setImageResource(R.mipmap.question_tarot)
                val cardsContainer = IMTarotQuestionInfoView(context)
                cardsContainer.addCardDataList(questionIMBean.questionInfo.tarotInfo)
                inflate.otherInfoView.addView(cardsContainer)
            }
            QuestionType.STAR,QuestionType.STAR_ANSWERED ->{
                inflate.typeImg.setImageResource(R.mipmap.question_xingpan)
                val infoView = IMStarQuestionInfoView(context)
                infoView.addImQuestionData(questionIMBean.questionInfo)
                inflate.otherInfoView.addView(infoView)
            }
            QuestionType.STAR_HEPAN,QuestionType.STAR_HEPAN_ANSWERED ->{
                inflate.typeImg.setImageResource(R.mipmap.question_hepan)
                val infoView = IMStarQuestionInfoView(context)
                infoView.addImQuestionData(questionIMBean.questionInfo)
                inflate.otherInfoView.addView(infoView)
            }
            else->{ }
        }
        inflate.typeTitle.text = questionIMBean.questionType.typeDesc
        inflate.questionText.text = questionIMBean.questionDescText
        inflate.answerView.removeAllViews()
        // The answer view is added even when answerInfo is null; addAnswerData is then skipped, so
        // the view keeps its inflated default content.
        if (questionIMBean.questionType.answered) {
            val ansView = IMQuestionAnswerView(context)
            questionIMBean.questionInfo.answerInfo?.let {
                ansView.addAnswerData(it,questionIMBean.questionType,questionIMBean.orderId)
            }
            inflate.answerView.addView(ansView)
        }
    }

}
