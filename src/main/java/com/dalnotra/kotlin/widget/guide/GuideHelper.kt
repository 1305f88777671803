/*
 * Builds a chain of guide overlays from a list of GuideOperations and shows them once per key,
 * recording that in SPUtils. obtainGuiderViews inflates each operation's layout and lets the
 * operation configure a GuiderView.Builder. It links each created view to the previous one with
 * setNext and returns the views in order, and the show overloads display the first one. The
 * dismiss callback and the timer live on this shared object, so a later call replaces an earlier
 * call's callback.
 */
package com.dalnotra.kotlin.widget.guide

import android.content.Context
import android.view.LayoutInflater
import com.dalnotra.kotlin.utils.KyTimeUtil
import com.dalnotra.kotlin.utils.SPUtils

object GuideHelper {
    var disMissCallback: (() -> Unit)? = null
    var timer = KyTimeUtil()
    /**
     * 获取当前页面所有引导图
     * @param alwaysShow 是否一直显示
     * @param operation List<GuideOperation> 引导图类型
     */
    fun obtainGuiderViews(
        context: Context?,
        alwaysShow: Boolean? = false,
        operation: List<GuideOperation?>
    ): List<GuiderView>? {
        if (operation.isEmpty()) return null
        var key: String = ""
        operation.forEach {
            // The key is the last non-null operation's type name, e.g. [A, null, B] gives B's
            // name, and a list holding only nulls returns null below.
            if (it != null) key = it.guideType.name
        }
        if (key.isEmpty()) return null
        //是否已经显示过
        val shown = SPUtils.getBoolean(key)
        if (context == null ||
            (shown && alwaysShow == false)) return null
        // This array is indexed like operation so the dismiss listener can look up its own view,
        // and slots stay null for null operations or a null create().
        val guideViews = arrayOfNulls<GuiderView>(operation.size)
        var lastGuideView:GuiderView? = null
        for (index in operation.indices) {
            val type = operation[index] ?: continue
            val view = 
                LayoutInflater.from(context).inflate(type.guideType.layoutId, null)
            val builder = type.operation.transform(
                GuiderView
                    .Builder(context)
                    .setHintView(view)
            )
            // Only the last view created records the shown flag, stops the timer and runs the
            // callback.
            val guideView = builder
                .addOnDismissListener {
                    // The check runs at dismiss time, when lastGuideView already holds the final
                    // non-null view of the chain.
                    if (guideViews[index] === lastGuideView) {
                        SPUtils.putBoolean(key, true)
                        timer.stop()
                        disMissCallback?.invoke()
                    }
                }.create()
            if (guideView != null) {
                lastGuideView?.apply {
                    setNext(guideView)
                }
                lastGuideView = guideView
            }
            guideViews[index] = guideView
        }
        return guideViews.filterNotNull()
    }

    fun show(
        context: Context?,
        alwaysShow: Boolean? = false,
        vararg operation: GuideOperation?
    ) {
        val guideViews =
            obtainGuiderViews(context, alwaysShow, operation.toList())
        guideViews?.firstOrNull()?.show()
    }

    fun show(
        context: Context?,
        alwaysShow: Boolean? = false,
        disMissCallback:  () -> Unit,
        operation: GuideOperation?
    ) {
        // Overwrites the shared callback, which then stays set for later show calls as well.
        this.disMissCallback = disMissCallback
        val guideViews =
            obtainGuiderViews(context, alwaysShow, listOf(operation))
        guideViews?.firstOrNull()?.run {
            show()
            // Hides the single guide after timer.delay(2000), with post queuing hide on the view
            // itself.
            timer.delay(2000) {
                post {
                    hide()
                }
            }
        }
    }
}
