/*
 * Draws a five-star rating from a score on a 0–10 scale and shows the halved score as text beside
 * the stars.
 */
package com.velnomex.kyconsult.module.chat.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.velnomex.kyconsult.R

class KYConsultStarView constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context,attrs) {

    private val contentView = LayoutInflater.from(context).inflate(R.layout.view_consult_star,this)

    fun setScore(score: Float) {
        // Each star covers one point of realScore. The star at index i is full when realScore - i
        // >= 1, half when 0 < realScore - i < 1, and empty otherwise. For example, a score of 7
        // gives 3.5: three full stars, one half star, one empty star, and the label "3.5".
        val realScore = score / 2.0f
        listOf(R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5).forEachIndexed { index, id ->
            val iv = contentView.findViewById<ImageView>(id)
            // Each star is reset to empty first, so a reused view never keeps an image from an
            // earlier score.
            iv.setImageResource(R.mipmap.consult_star_empty)
            if (realScore > index.toFloat()) {
                if (realScore - index.toFloat() >= 1.0f) {
                    iv.setImageResource(R.mipmap.consult_star_full)
                } else {
                    iv.setImageResource(R.mipmap.consult_star_half)
                }
            }
        }
        contentView.findViewById<TextView>(R.id.tvScore).text = realScore.toString()
    }

}
