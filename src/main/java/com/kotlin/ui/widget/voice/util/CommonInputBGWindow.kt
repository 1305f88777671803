/*
 * Keeps a tinted, full-width background view over an Activity's window and sizes it to end where a
 * target view begins. The background is added hidden to the decor view when the object is built.
 * show() fades it in, but only while enable is true, and starts polling the target's vertical
 * position every 25 ms off the main thread; settled positions become the background's height on
 * the main thread. A tap on the background runs onDismiss, which by default hides the soft
 * keyboard for the target, and then hides the background. dismiss() hides it and stops polling;
 * release() also detaches it and clears the target reference.
 */
package com.kotlin.ui.widget.voice.util

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.KeyboardUtils
import com.kotlin.ui.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * 用于管理背景，以及背景的点击事件
 */
class CommonInputBGWindow(
    private val targetView: WeakReference<View>,
    onDismiss: () -> Unit = {
        targetView.get()?.let {
            KeyboardUtils.hideSoftInput(it)
        }
    }
) {
    var enable = false

    /**
     * 背景布局参数
     */
    private val mLayoutParam: FrameLayout.LayoutParams by lazy {
        FrameLayout.LayoutParams(
            -1,
            -1
        ).also {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Because the view is pinned to the window's top, a height equal to the target's
            // window y makes it cover exactly the area above the target.
            it.gravity = Gravity.TOP
        }
    }

    /**
     * 背景view
     */
    private val bgView: View? =
        targetView.get()?.context?.let {
            if (it is Activity) {
                View(it).apply {
                    setBackgroundColor(ContextCompat.getColor(it, R.color.c50))
                    (it.window.decorView as FrameLayout).addView(
                        this, mLayoutParam
                    )
                    setOnClickListener {
                        onDismiss()
                        bgView?.visibility = View.GONE
                    }
                    visibility = View.GONE
                }
            } else {
                null
            }
        }


    /**
     * 用于轮询更新背景是否需要继续变换
     */
    private var targetWatcherDisposable: Disposable? = null

    /**
     * 当前获取到的高度
     */
    private var moreCurrentHeight = -1
    private var moreCurrentHeightTimes: Long = 0


    fun show() {
        if (!enable) {
            return
        }
        // Resetting the counter to 0 and the stored y to -1 makes the first tick adopt the current
        // position at once, and disposing first keeps a single poller alive.
        moreCurrentHeight = -1
        moreCurrentHeightTimes = 0
        targetWatcherDisposable?.dispose()
        bgView?.apply {
            this.visibility = View.VISIBLE
            alpha = 0f
            this.animate().alpha(1f).setDuration(800).start()
        }
        targetWatcherDisposable = Observable
            .interval(25, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .map {
                val location = IntArray(2)
                targetView.get()?.getLocationInWindow(location)
                // A new y is applied only after the counter decays to 0. Example: stored 500 with
                // counter 3, then the target moves to 300; three ticks decrement 3→2→1→0 and emit
                // -1, and the fourth stores and emits 300, about 100 ms later.
                if (location[1] == moreCurrentHeight) {
                    moreCurrentHeightTimes = (moreCurrentHeightTimes + 1).coerceAtMost(3)
                } else if (moreCurrentHeightTimes == 0L) {
                    moreCurrentHeightTimes = 1
                    moreCurrentHeight = location[1]
                    return@map location[1]
                } else {
                    moreCurrentHeightTimes -= 1
                }
                -1
            }.filter {
                // Drops the -1 "no change" marker and a y of 0, which a missing target also
                // yields, so the height only takes positive values.
                it > 0
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                mLayoutParam.height = it
                bgView?.layoutParams = mLayoutParam
            }
    }

    fun dismiss() {
        bgView?.visibility = View.GONE
        targetWatcherDisposable?.dispose()
    }

    fun release() {
        targetWatcherDisposable?.dispose()
        // A destroyed activity's decor takes the view with it; removing it then, while the decor is
        // detaching its children, would break that detach.
        bgView?.takeUnless { (it.context as Activity).isDestroyed }?.let { (it.parent as? ViewGroup)?.removeView(it) }
        targetView.clear()
    }
}
