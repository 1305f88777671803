/*
 * Keeps dialog views and the activities that show them, keyed by tag, so callers can open or close
 * a dialog by routing to DialogActivity. show and showWithTag store the view and then route with
 * the gravity and tag in the query. DialogActivity then registers itself through putDialog and
 * reads the view back. dismiss finishes the activity and clears both maps. release, called from
 * onDestroy, clears them only when no dismiss is pending for that tag.
 */
package com.bralevex.biz_kit.base

import android.app.Activity
import android.view.Gravity
import android.view.View
import com.velnomex.bridge.router.RouterUtils
import java.util.LinkedHashMap

object DialogUtils {

    const val DEFAULT_TAG = "DEFAULT_TAG"

    private var views: MutableMap<String, View> = LinkedHashMap()
    private var activitys: MutableMap<String, Activity> = LinkedHashMap()
    /**
     * Counts dismisses per tag whose onDestroy release has not yet arrived.
     */
    private val pendingReleases: MutableMap<String, Int> = LinkedHashMap()

    /**
     * 弹出dialog
     */
    fun show(
        view: View, gravity: Int = Gravity.BOTTOM//出现在底部
    ): DialogUtils {
        val url = putView(view).let {
            //处理单例情况
            "dialog/activity?&" +
                    "LAYOUT_GRAVITY=$gravity&" +
                    "DIALOG_TAG=$DEFAULT_TAG"
        }
        RouterUtils.route(url)
        return this
    }

    fun showWithTag(
        tag: String,
        view: View, gravity: Int = Gravity.BOTTOM//出现在底部
    ): DialogUtils {
        val url = putView(tag, view).let {
            //处理多例情况
            "dialog/activity?&" +
                    "LAYOUT_GRAVITY=$gravity&" +
                    "DIALOG_TAG=$tag"
        }
        RouterUtils.route(url)
        return this
    }

    private fun putView(tag: String, view: View) {
        views.put(tag, view)
    }

    private fun putView(view: View): DialogUtils {
        putView(DEFAULT_TAG, view)
        return this
    }

    fun dismiss() {
        dismiss(DEFAULT_TAG)
    }

    /**
     * 移除特定tag的dialog
     */

    fun dismiss(tag: String) {
        // Finishing comes first. The later release from onDestroy is then skipped, so it leaves the
        // entries of a newer dialog under the same tag.
        activitys.get(tag)?.let {
            pendingReleases[tag] = (pendingReleases[tag] ?: 0) + 1
            it.finish()
        }
        views.remove(tag)
        activitys.remove(tag)
    }

    fun putDialog(tag: String?, activity: Activity) {
        if (tag == null) return
        activitys.put(tag, activity)
    }

    fun getDialog(tag: String?): Activity? {
        return activitys.get(tag)
    }

    fun findDialogViews(): View? {
        return findDialogViews(DEFAULT_TAG)
    }

    fun findDialogViews(tag: String): View? {
        return views.get(tag)
    }

    fun release() {
        release(DEFAULT_TAG)
    }

    /**
     * 移除特定tag的view
     */
    fun release(tag: String) {
        // For example, two dismisses on one tag store 2. The next two releases lower it to 1 and
        // then remove it, and only a third release clears the maps.
        val pending = pendingReleases[tag] ?: 0
        if (pending > 0) {
            if (pending == 1) pendingReleases.remove(tag) else pendingReleases[tag] = pending - 1
            return
        }
        views.remove(tag)
        activitys.remove(tag)
    }

}
