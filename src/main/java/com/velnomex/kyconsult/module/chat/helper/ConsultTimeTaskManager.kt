/*
 * Runs named callbacks once a second on the Android main thread from one shared RxJava interval.
 * initData starts the tick, tasks may be added or removed at any time, and release clears them and
 * stops it.
 */
package com.velnomex.kyconsult.module.chat.helper

import com.velnomex.kyconsult.common.util.KyTimeUtil

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class ConsultTimeTaskManager {
    var taskMap = ConcurrentHashMap<String, () -> Unit>()
    private var timerDisposable: Disposable? = null
    var timeUtil = KyTimeUtil()
    fun initData() {
        timerDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Re-reads each key, so a task removed mid-tick is skipped.
                taskMap.keys().iterator().forEach { key ->
                    taskMap[key]?.invoke()
                }
            }
    }

    fun addTask(taskName: String, callback: () -> Unit) {
        // Reusing a name replaces its earlier callback.
        taskMap[taskName] = callback
    }

    fun removeTask(taskName: String) {
        taskMap.remove(taskName)
    }

    fun release() {
        taskMap.clear()
        timerDisposable?.dispose()
    }


}
