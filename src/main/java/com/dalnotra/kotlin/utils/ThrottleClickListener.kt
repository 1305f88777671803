/*
 * Throttles view clicks: each click is pushed into a subject and reported to analytics at once,
 * while only the first click in each 800 ms window reaches onSingleClick on the main thread.
 * Subclasses supply onSingleClick.
 */
package com.dalnotra.kotlin.utils

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import java.util.concurrent.TimeUnit

abstract class ThrottleClickListener : View.OnClickListener {
    private val mClickSubject = PublishSubject.create<View>()

    override fun onClick(v: View) {
        mClickSubject.onNext(v)
        // Runs for every click, including ones the throttle drops.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
    init {

        // Only the first click within each 800 ms window is delivered
        mClickSubject.throttleFirst(800, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onSingleClick(it)
            }
    }

    @Throws(IOException::class)
    abstract fun onSingleClick(v: View)
}
