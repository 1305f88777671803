/*
 * Wraps an inflated layout holding an `AndRatingBar` and two text views. Each rating change writes
 * the numeric value and a satisfaction label, then forwards the event to `ratingChangeListener`.
 * `starsNum` reads the bar's current rating on every access, so callers always see the live value.
 */
package com.velnomex.kyconsult.module.comment

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView

import com.velnomex.kyconsult.R

import per.wsj.library.AndRatingBar

/**
 * 咨询评价view
 */
class ConsultCommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var ratingChangeListener: OnRatingChangeListener? = null

    /**
     * Reads the live value from the bar rather than from the last callback.
     */
    val starsNum: Float
        get() = findViewById<AndRatingBar>(R.id.ratingBar).rating


    init {
        val inflateView = inflate(context, R.layout.layout_comment_consult, null)
        addView(inflateView)

        findViewById<AndRatingBar>(R.id.ratingBar).setOnRatingChangeListener(object :
                AndRatingBar.OnRatingChangeListener {
                override fun onRatingChanged(ratingBar: AndRatingBar?, rating: Float, fromUser: Boolean) {
                    // The label bands are finer than the activity's tag bands. For example, 4.5
                    // shows "满意" and 5 shows "非常满意", yet both get the same positive tags there.
                    // The number is shown via `toString`, so 3.5 displays as "3.5".
                    when {
                        rating <= 0 -> {
                            findViewById<TextView>(R.id.num).text = ""
                            findViewById<TextView>(R.id.desc).text = ""
                        }
                        rating <= 2 -> {
                            findViewById<TextView>(R.id.num).text = rating.toString()
                            findViewById<TextView>(R.id.desc).text = "不满意"
                        }
                        rating <= 3.5 -> {
                            findViewById<TextView>(R.id.num).text = rating.toString()
                            findViewById<TextView>(R.id.desc).text = "一般"
                        }
                        rating <= 4.5 -> {
                            findViewById<TextView>(R.id.num).text = rating.toString()
                            findViewById<TextView>(R.id.desc).text = "满意"
                        }
                        rating <= 5 -> {
                            findViewById<TextView>(R.id.num).text = rating.toString()
                            findViewById<TextView>(R.id.desc).text = "非常满意"
                        }
                    }

                    // Forwarded after the texts are updated. If no listener is set, only the texts
                    // change.
                    ratingChangeListener?.onRatingChanged(ratingBar, rating, fromUser)
                }
            })
    }


    interface OnRatingChangeListener {
        fun onRatingChanged(ratingBar: AndRatingBar?, rating: Float, fromUser: Boolean)
    }

}
