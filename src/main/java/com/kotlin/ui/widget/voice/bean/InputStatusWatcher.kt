/*
 * Turns raw input and record events into throttled status callbacks. onEvent only stores the
 * latest status and its time. A 100 ms interval, observed on the main thread, compares that status
 * with the last one reported. A change is reported at once. A steady OnInput or OnRecord is
 * re-reported about every 2 s. Input that goes quiet for over 2 s becomes StopInput. When enable
 * is false there is no timer, so the callback never fires. release stops the timer.
 */
package com.kotlin.ui.widget.voice.bean

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class InputStatusWatcher(enable: Boolean, var statusUpdateCallback: ((InputStatus) -> Unit)? = null) {

    enum class InputStatus {
        StopRecord,
        StopInput,
        OnRecord,
        OnInput,
        Hold
    }

    fun onEvent(e: InputStatus) {
        nowInputStatus = e
        lastEventTime = System.currentTimeMillis()
    }

    /**
     * Milliseconds used both as the typing idle timeout and as the resend interval for repeated
     * statuses.
     */
    private val autoHoldDelayTime = 2000
    private var lastEventTime = System.currentTimeMillis()
    private var lastInvokeTime = System.currentTimeMillis()
    private var lastInvokeStatus = InputStatus.Hold
    private var nowInputStatus: InputStatus = InputStatus.Hold
    private val watcherDisposable: Disposable? =
        if (enable) Observable.interval(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val isStatusChange = nowInputStatus != lastInvokeStatus
                val nowTime = System.currentTimeMillis()
                if (isStatusChange) {
                    lastInvokeStatus = nowInputStatus
                    statusUpdateCallback?.invoke(nowInputStatus)
                    lastInvokeTime = System.currentTimeMillis()
                } else if (nowInputStatus == InputStatus.OnInput) {
                    // Example: the last key at t=0 and a tick at t=2100 sets StopInput. The next
                    // tick sees it as a change and reports it.
                    if (nowTime - lastEventTime > autoHoldDelayTime) {
                        onEvent(InputStatus.StopInput)
                    } else if (lastEventTime - lastInvokeTime > autoHoldDelayTime) {
                        statusUpdateCallback?.invoke(nowInputStatus)
                        lastInvokeTime = System.currentTimeMillis()
                    }
                } else if (nowInputStatus == InputStatus.OnRecord) {
                    // Unlike OnInput, recording is re-sent on time alone, since no further events
                    // are needed while recording.
                    if (nowTime - lastInvokeTime > autoHoldDelayTime) {
                        statusUpdateCallback?.invoke(nowInputStatus)
                        lastInvokeTime = System.currentTimeMillis()
                    }
                }
            }
        else null

    fun release() {
        watcherDisposable?.dispose()
    }

}
