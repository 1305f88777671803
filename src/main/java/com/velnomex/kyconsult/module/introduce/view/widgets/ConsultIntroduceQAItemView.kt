/*
 * Shows one read-only question and its answer from an inflated layout. setData writes both strings
 * into their text views, replacing any earlier values.
 */
package com.velnomex.kyconsult.module.introduce.view.widgets

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.velnomex.kyconsult.R
import com.kotlin.ui.widget.FitTextView

class ConsultIntroduceQAItemView constructor(context: Context) : FrameLayout(context) {

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.view_consult_introduce_qa, this)
    }

    fun setData(question: String, answer: String) {
        findViewById<FitTextView>(R.id.introduceQATitle)
            .text = question
        findViewById<FitTextView>(R.id.introduceQAAnswer)
            .text = answer
    }
}
