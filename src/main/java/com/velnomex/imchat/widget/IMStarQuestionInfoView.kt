/*
 * Shows a question record: a header pairing the current user with an optional other user, plus the
 * question text. The binding is inflated and attached once in init, and addImQuestionData fills
 * it.
 */
package com.velnomex.imchat.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.velnomex.imchat.bean.QuestionInfo
import com.velnomex.imchat.databinding.LayoutImStarQuestionInfoViewBinding

class IMStarQuestionInfoView  @JvmOverloads constructor(context: Context,attrs: AttributeSet? =null):FrameLayout(context,attrs) {


    val inflate = LayoutImStarQuestionInfoViewBinding.inflate(LayoutInflater.from(context))

    init {
        addView(inflate.root)
    }

    fun addImQuestionData(questionInfo: QuestionInfo){
        // anotherUser may be null, so its avatar and name pass on as null, while selfUser's values
        // are always required.
        inflate.imGroupHeader.addHeaderAndTitle(questionInfo.selfUser.headUrl,questionInfo.anotherUser?.headUrl,questionInfo.selfUser.name,questionInfo.anotherUser?.name)
        inflate.recordInfoContentText.text = questionInfo.questionInfoText
    }

}
