/*
 * Shows a draggable floating avatar bubble for a minimized voice room over every resumed activity
 * except VoiceRoomActivity. showMin stores the room and avatar and registers the lifecycle
 * callbacks. Each activity gets its own XToast, which is cached, shown again on later resumes and
 * dropped on destroy. Clicking a bubble routes back to the stored room, and release cancels all
 * bubbles and unregisters.
 */
package com.live.chat

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.hjq.xtoast.XToast
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.lib_base.util.BaseModule
import com.live.chat.activity.VoiceRoomActivity
import com.live.chat.databinding.LayoutMinVoiceRoomBinding

/**
 * 最小化房间浮窗
 */
object RoomMinUtils : Application.ActivityLifecycleCallbacks {
    /**
     * Null means no room is minimized; isShow and the click handler both depend on this.
     */
    private var roomId: String? = null
    /**
     * Keyed per Activity so each window keeps its own bubble; entries leave the map in
     * onActivityDestroyed or release.
     */
    private val xToastMap = mutableMapOf<Activity, XToast<XToast<*>>>()
    private var avatar = ""
    /**
     * The avatar is read only when a bubble is created, so bubbles already in the map keep the
     * earlier image.
     */
    fun showMin(roomId: String, avatar: String?) {
        this.avatar = avatar ?: ""
        RoomMinUtils.roomId = roomId
        BaseModule.app.registerActivityLifecycleCallbacks(this)
    }

    /**
     * Clearing roomId first makes isShow false and turns any remaining click into a no-op.
     */
    fun release() {
        roomId = null
        xToastMap.forEach {
            it.value.cancel()
        }
        xToastMap.clear()
        BaseModule.app.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        // The room screen itself never gets a bubble.
        if (activity is VoiceRoomActivity) return
        // Reuses the cached bubble for this activity, otherwise builds and caches a new one.
        xToastMap[activity]?.run {
            show()
        } ?: newXToast(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    private fun newXToast(activity: Activity) {
        val view = LayoutMinVoiceRoomBinding.inflate(LayoutInflater.from(activity))
        val xToast = XToast<XToast<*>>(activity)
        xToast.setContentView(view.getRoot())
        ImageLoader.loadHeader(activity, avatar, view.avatar)
        // 显示位置
        xToast.setXOffset(50)
        xToast.setYOffset(300)
        // Width and height both come from the dp_54 dimension, truncated to whole pixels.
        xToast.setWidth(activity.resources.getDimension(R.dimen.dp_54).toInt())
        xToast.setHeight(activity.resources.getDimension(R.dimen.dp_54).toInt())
        xToast.setDraggable()
        xToast.setGravity(Gravity.BOTTOM or Gravity.RIGHT)
        xToast.setOnClickListener(object : XToast.OnClickListener<View> {
            override fun onClick(toast: XToast<*>, v: View) {
                // Opens the stored room with notJoin=true. After release the null check makes the
                // click do nothing.
                if (roomId != null) {
                    RouterUtils.route("chat/voice/room?roomId=$roomId&notJoin=true")
                }
            }
        })
        xToast.show()
        // Cached after showing so the next resume of this activity reuses it.
        xToastMap[activity] = xToast
    }

    override fun onActivityStarted(activity: Activity) {}
    /**
     * Cancels and forgets the bubble so the map does not keep a finished activity.
     */
    override fun onActivityDestroyed(activity: Activity) {
        xToastMap[activity]?.cancel()
        xToastMap.remove(activity)
    }

    fun isShow() = roomId != null
    /**
     * With nothing minimized the stored id is null, so this is false for any argument.
     */
    fun isSameRoom(roomId: String) = RoomMinUtils.roomId == roomId
}
