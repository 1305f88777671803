/*
 * Rounded progress bar: a purple fill on a light-gray track, with a label showing either a count
 * or a percentage. Both setters size the fill as a fraction of the track width after a post, so
 * the track is already measured.
 */
package com.velnomex.kyconsult.common.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.velnomex.kyconsult.R
import com.bralevex.biz_kit.common.extentions.setBgCorner
import kotlinx.android.synthetic.main.layout_custom_progress_view.view.*

class KYProgressView(context: Context,attrs: AttributeSet?) : ConstraintLayout(context,attrs) {

    private val contentView: View

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_custom_progress_view,this)
        vProgressBg.setBgCorner(3,Color.parseColor("#F2F3F6"))
        vProgress.setBgCorner(3,Color.parseColor("#646ED9"))
    }

    fun setProgress(num: Int,total: Int){
        // A total of 0 gives 0 instead of dividing by zero. For example, num 3 with total 4 gives
        // 0.75, a fill 75% of the track, and the label "3/4".
        val progress: Double = if (total == 0) 0.0 else num * 1.0 / total
        if(progress <= 0) {
            vProgress.isVisible = false
        } else {
            vProgress.isVisible = true
        }
        // Unlike the Float overload, this update runs even when the fill is hidden, so "0/5" is
        // still shown.
        vProgress.post {
            vProgress.layoutParams.apply {
                width = (progress * vProgressBg.width).toInt()
                vProgress.layoutParams = this
                tvDes.text = "${num}/${total}"
                tvDes.isVisible = true
            }
        }
    }

    fun setProgress(progress: Float) {
        // At zero or below, only the fill is hidden and the label is left unchanged.
        if (progress <= 0.0F) {
            vProgress.isVisible = false
        } else {
            vProgress.isVisible = true
            vProgress.post {
                vProgress.layoutParams.apply {
                    width = (vProgressBg.width * progress).toInt()
                    vProgress.layoutParams = this
                    tvDes.text = "${(progress * 100).toInt()}%"
                    tvDes.isVisible = true
                }
            }
        }
    }
}
