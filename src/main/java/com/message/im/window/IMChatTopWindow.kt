/*
 * Shows an in-app banner at the top of the current activity for an incoming one-to-one message,
 * and plays a notification sound. show() drops the message in three cases: the chat screen is
 * already in front, the current user sent it, or it is older than 30 seconds. Otherwise it asks
 * IMManager for the sender's conversation to read the unread count. The callback picks the
 * description text and calls showMsgBeanComeIn, which builds an XToast through newXToast, fills
 * the inflated layout, shows it and starts the sound. Tapping the banner routes to the sender's
 * chat, while an upward swipe only dismisses it.
 */
package com.message.im.window

import android.app.Activity
import android.media.MediaPlayer
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.app.component.app.AppManager
import com.app.component.constant.IntentKeyStringConstant
import com.blankj.utilcode.util.ScreenUtils
import com.dalnotra.kotlin.utils.StatusBarUtil
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.hjq.xtoast.XToast
import com.velnomex.bridge.router.RouterUtils
import com.message.im.IMManager
import com.message.im.R
import com.message.im.bean.MsgBean
import com.message.im.enums.IMMsgType
import com.message.im.listener.IMConversationListener
import com.tencent.imsdk.v2.V2TIMConversation

/**
 * When isCustomEvent is true the banner shows a fixed system-notice label instead of the message
 * content. In the shown code only IMWindowManager's private-chat branch passes false.
 */
class IMChatTopWindow(private val msgBean: MsgBean, val isCustomEvent: Boolean = true) :
    IMTopWindow {

    override fun show() {
        // The check is a substring match on the activity's local class name, so any activity whose
        // name contains this text also suppresses the banner.
        val currentClassName = AppManager.getCurrentActivity().localClassName
        if (currentClassName.contains("IMChatActivity")) { //正在聊天页，不需要弹窗
            return
        }
        if (!msgBean.isSelfSend) {
            //防止旧消息弹窗
            if (System.currentTimeMillis() - msgBean.timestamp > 30 * 1000) {//大于30s的消息不提示
                return
            }
            IMManager.getConversation(
                msgBean.senderUserId,
                object : IMConversationListener {
                    // Nothing is shown when the conversation comes back null. The unread count
                    // displayed is whatever the conversation reports when the callback runs.
                    override fun onSuccess(conversation: V2TIMConversation?) {
                        conversation?.let {
                            if (isCustomEvent) {
                                showMsgBeanComeIn(
                                    msgBean.senderNickName,
                                    "[系统通知]",
                                    msgBean.senderFaceURL,
                                    it.unreadCount,
                                    msgBean.senderUserId
                                )
                            } else {
                                // Only text, image and sound messages produce a banner in this
                                // branch; any other message type shows nothing.
                                if (msgBean.msgType == IMMsgType.TEXT) {
                                    showMsgBeanComeIn(
                                        msgBean.senderNickName,
                                        "" + msgBean.textMsgContent,
                                        msgBean.senderFaceURL,
                                        it.unreadCount,
                                        msgBean.senderUserId
                                    )
                                } else if (msgBean.msgType == IMMsgType.IMAGE) {
                                    showMsgBeanComeIn(
                                        msgBean.senderNickName,
                                        "[图片]",
                                        msgBean.senderFaceURL,
                                        it.unreadCount,
                                        msgBean.senderUserId
                                    )
                                } else if (msgBean.msgType == IMMsgType.SOUND) {
                                    showMsgBeanComeIn(
                                        msgBean.senderNickName,
                                        "[语音]",
                                        msgBean.senderFaceURL,
                                        it.unreadCount,
                                        msgBean.senderUserId
                                    )
                                }
                            }

                        }
                    }

                },
            )
        }
    }

    fun showMsgBeanComeIn(
        name: String?,
        desc: String,
        avatar: String?,
        unReadCount: Int,
        anotherId: String
    ) {
        // The prefix stays empty for 0 or 1 unread messages. 5 unread gives [5条], and 150 is
        // capped to [99+条]. The prefix is placed before desc in the description line.
        var newContent = ""
        if (unReadCount > 1) {
            if (unReadCount > 99) {
                newContent = "[99+条]"
            } else {
                newContent = String.format("[%s条]", unReadCount)
            }
        }
        // The same current activity hosts the toast, inflates the layout and is passed to the
        // avatar loader.
        val currentActivity = AppManager.getCurrentActivity()
        newXToast(currentActivity, anotherId).let { toast ->
            val view = View.inflate(currentActivity, R.layout.layout_im_top_window, null)
            toast.setContentView(view)
            val ivAvator = view.findViewById<AppCompatImageView>(R.id.ivAvator)
            val nickName = view.findViewById<TextView>(R.id.nickName)
            val descContent = view.findViewById<TextView>(R.id.descContent)
            // A null avatar URL skips loading, so the image view keeps whatever the inflated
            // layout gives it.
            avatar?.let { ImageLoader.loadHeader(currentActivity, it, ivAvator) }
            nickName.text = name
            descContent.text = newContent + desc
            toast.show()

            // A new player is created for each banner. MediaPlayer.create returns null on failure,
            // and in that case no sound plays. Otherwise the completion listener releases the
            // player once the ring finishes.
            var mediaPlayer: MediaPlayer? = null
            mediaPlayer = MediaPlayer.create(
                AppManager.getAppContext(),
                R.raw.notification_ring
            )
            mediaPlayer?.setOnCompletionListener { it.release() }
            mediaPlayer?.start()
        }
    }

    /**
     * Configures the banner window's width, position, animation, touch handling and lifetime. The
     * caller sets the content view and calls show.
     */
    private fun newXToast(currentActivity: Activity, anotherId: String): XToast<*> {
        val toast = XToast<XToast<*>>(currentActivity)
        toast.apply {
            setWidth(ScreenUtils.getScreenWidth())
            setAnimStyle(R.style.KYAnimFade)
            setGravity(Gravity.CENTER_HORIZONTAL or Gravity.TOP)
            // The offset is the dp_44 dimension minus the status bar height. For example, 132 px −
            // 72 px places the banner 60 px below the top gravity line.
            setYOffset(currentActivity.resources.getDimensionPixelSize(R.dimen.dp_44) - StatusBarUtil.getStatusBarHeight(currentActivity))
            // A plain click opens the sender's chat route, with anotherId as the alias parameter,
            // and then closes the banner.
            setOnClickListener { toast, _ ->
                val route = "talent/chat?${IntentKeyStringConstant.toAliasId}=$anotherId"
                RouterUtils.route(route)
                toast.cancel()
            }
            // startY lives in the closure so the DOWN position is still available when the
            // matching UP event arrives.
            var startY = 0f
            setOnTouchListener { toast, _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    startY = event.rawY
                }
                if (event.action == MotionEvent.ACTION_UP) {
                    // The difference is positive when the finger moved up. Down at 400 and up at
                    // 350 gives 50 > 30, which only dismisses. Up at 390 gives 10, which is
                    // handled as a tap and opens the chat.
                    if (startY - event.rawY > 30f) {
                        toast.cancel()
                    } else {

                        val route = "talent/chat?${IntentKeyStringConstant.toAliasId}=$anotherId"
                        RouterUtils.route(route)
                        toast.cancel()
                    }
                    return@setOnTouchListener true
                }
                // Other events are not consumed, so further touch handling still receives them.
                false
            }

            // The banner dismisses itself after 3000 ms when the user does not interact with it.
            setDuration(3000)
        }
        return toast
    }
}
