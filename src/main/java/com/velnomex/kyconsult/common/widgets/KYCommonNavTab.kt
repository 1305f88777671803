/*
 * Two-tab header that inflates layout_common_nav_tab into itself and reports taps as 1 or 2
 * through callback. setSelected colors the chosen label black and the other with c40, then moves
 * the indicator line under it; it treats 0 as the first tab and any other value as the second.
 * setProgress sizes a fill bar as a fraction of its background and shows the percentage.
 */
package com.velnomex.kyconsult.common.widgets

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.velnomex.kyconsult.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import kotlinx.android.synthetic.main.layout_common_nav_tab.view.*

class KYCommonNavTab(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    // With no callback set, taps are only recorded for analytics.
    var callback: ((Int) -> Unit)? = null
    private val contentView: View

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.layout_common_nav_tab, this)
        tvTab1.setOnClickListener {
            callback?.invoke(1)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        tvTab2.setOnClickListener {
            callback?.invoke(2)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun updateTitles(title1: String, title2: String) {
        tvTab1.text = title1
        tvTab2.text = title2
    }

    fun setSelected(index: Int) {
        vLine.layoutParams.apply {
            if (index == 0) {
                tvTab1.setTextColor(Color.BLACK)
                tvTab2.setTextColor(ContextCompat.getColor(context, R.color.c40))
            } else {
                tvTab2.setTextColor(Color.BLACK)
                tvTab1.setTextColor(ContextCompat.getColor(context, R.color.c40))
            }

            (this as ConstraintLayout.LayoutParams).apply {
                // Constraining both start and end to one tab centers the line over that tab.
                startToStart = if (index == 0) tvTab1.id else tvTab2.id
                endToEnd = if (index == 0) tvTab1.id else tvTab2.id
            }
            // The params are changed in place, so assigning them back makes the view lay out
            // again.
            vLine.layoutParams = this
        }
    }

    fun setProgress(progress: Float) {
        // progress is a fraction: 0.35 gives a bar 35% of the background width and the label
        // "35%". At zero or below, the label keeps its old text.
        if (progress <= 0.0F) {
            vProgress.isVisible = false
        } else {
            vProgress.isVisible = true
            // Posting waits for layout, so vProgressBg has its measured width rather than 0.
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
