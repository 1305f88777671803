/*
 * Adds a throttled click listener to any view. Each click runs the block only if at least the
 * delay has passed since the previous click. The delay is 700 ms unless the view's tag holds
 * another value. Click times are kept in the view's own tags. Every click, run or dropped, is
 * reported to Sensors analytics.
 */
package com.bralevex.biz_kit.common.extentions

import android.view.View

import com.bralevex.biz_kit.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

fun <T : View> T.click(
    block: (T) -> Unit
) {
    setOnClickListener {
        if (clickEnable()) {
            block(it as T)
        }
        //神策埋点
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
}

private fun <T : View> T.clickEnable(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    // Dropped clicks also reset the time. Example with 700 ms: clicks at 0, 500 and 1300 ms run,
    // drop, then run (1300 - 500 = 800).
    val flag = currentClickTime - triggerLastTime >= triggerDelay
    triggerLastTime = currentClickTime
    return flag
}


private var <T : View> T.triggerLastTime: Long
    get() = if (getTag(R.id.triggerLastTime) != null) getTag(R.id.triggerLastTime) as Long else 0
    set(value) {
        setTag(R.id.triggerLastTime, value)
    }

private var <T : View> T.triggerDelay: Long
    get() = if (getTag(R.id.triggerDelay) != null) getTag(R.id.triggerDelay) as Long else 700L
    set(value) {
        setTag(R.id.triggerDelay, value)
    }
