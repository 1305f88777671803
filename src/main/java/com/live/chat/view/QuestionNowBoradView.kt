/*
 * Shows the next pending question and how many remain. It starts hidden, appears only after
 * addNextQuestionTextAndNum, and emptyQuestion hides it again.
 */
package com.live.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.live.chat.databinding.LayoutQuestionNowBoardBinding

class QuestionNowBoradView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    val binding by lazy { LayoutQuestionNowBoardBinding.inflate(LayoutInflater.from(context)) }

    init {
        addView(binding.root)
        emptyQuestion()
    }

    fun addNextQuestionTextAndNum(questionText: String, leftNum: Int) {
        binding.questionText.text = questionText
        // leftNum is spliced as-is into a fixed label, so 0 or negative counts are shown
        // unchanged.
        binding.leftQuestionNumText.text = "剩余" + leftNum + "个问题待解答"
        visibility = VISIBLE
    }

    fun emptyQuestion() {
        visibility = INVISIBLE
    }
}
