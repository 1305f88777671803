/*
 * Gathers the message feature's entry points in one singleton. It holds nullable callbacks set
 * from outside for jumps, dialogs and user data, and a list of MessageCallBack listeners that
 * receive unread counts. Helpers start the message and conversation pages or set up the follow
 * button. getMessageCount fetches the counts on the main scope, notifies each listener, then calls
 * its own callback.
 */
package cc.velnomex.message

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cc.velnomex.message.api.HttpMessageApi
import cc.velnomex.message.bean.MessageHomeData
import cc.velnomex.message.bean.PrivateLetterUserData
import cc.velnomex.message.bean.toData
import cc.velnomex.message.callback.MessageCallBack
import com.dalnotra.kotlin.utils.JumpUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 消息模块：对外的跳转入口、未读数，以及由 app 注入的跳转和数据回调
 */
object MessageModule {

    /**
     * 路由跳转
     */
    var jumpUrl: ((Activity, String) -> Unit)? = null

    /**
     * 查看大图
     */
    var showPic: ((Activity, String) -> Unit)? = null

    /**
     * 评论详情：父评论 id、评论 id、消息 id
     */
    var showCommentDetail: ((Activity, String, String, String) -> Unit)? = null

    /**
     * 心情详情
     */
    @JvmField
    var showMoodDetail: ((Activity, String) -> Unit)? = null

    /**
     * 获取私信用户信息
     */
    var queryUser: ((String, (PrivateLetterUserData) -> Unit) -> Unit)? = null

    /**
     * 删除和某个用户的私信记录
     */
    var deleteRecord: ((String) -> Unit)? = null

    /**
     * 跳转搜索页
     */
    var gotoSpaceFindPage: ((Context) -> Unit)? = null

    /**
     * 跳转社区
     */
    var gotoCommunity: (() -> Unit)? = null

    /**
     * 确认弹窗，确定为 true
     */
    var showConfirmDialog: ((Context, (Boolean) -> Unit) -> Unit)? = null

    /**
     * 恢复私信
     */
    var recoverPrivateLetter: (() -> Unit)? = null

    private val messageCallBacks = mutableListOf<MessageCallBack>()

    fun addMessageCallBackListener(messageCallBack: MessageCallBack) {
        // contains uses equals, so a listener equal to one already added is not added again and is
        // not notified twice.
        if (messageCallBacks.contains(messageCallBack)) {
            return
        }
        messageCallBacks.add(messageCallBack)
    }

    fun removeMessageCallBackListener(messageCallBack: MessageCallBack) {
        messageCallBacks.remove(messageCallBack)
    }

    /**
     * 请求各类消息的未读数，通知所有 MessageCallBack，完成后回调 callBack
     */
    fun getMessageCount(callBack: ((MessageHomeData?) -> Unit)?) {
        // MainScope runs the block on the main thread, so listeners and the callback are called
        // there.
        MainScope().launch {
            val response = HttpMessageApi.Home().doRequest()
            // After a failed request or a null conversion, no listener is told anything, but
            // callBack still runs with null.
            val homeData = if (response.isSuccess) response.result.toData(MessageHomeData::class.java) else null
            homeData?.let { data ->
                val unread = data.unread_data
                // Iterating a copy lets a listener add or remove listeners during the loop without
                // disturbing it.
                for (listener in messageCallBacks.toList()) {
                    listener.onMessageNumUpdate(
                        unread.sys, unread.reply, unread.follow, unread.at,
                        unread.zan, unread.forward, unread.privateLetter, data.latest_message
                    )
                }
            }
            callBack?.invoke(homeData)
        }
    }

    /**
     * 消息页，index 为打开的 tab
     */
    @JvmStatic
    @JvmOverloads
    fun toMessageActivity(context: Context, index: Int = 0) {
        // The tab index travels as a String extra; for example, 2 becomes "2".
        val intent = Intent(context, MessageActivity::class.java).putExtra("index", index.toString())
        if (context !is Activity) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
            // otherwise startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

    /**
     * 和某个用户的私信页
     */
    @JvmStatic
    fun toConversationActivity(context: Context, userId: String) {
        val bundle = Bundle()
        bundle.putString("user_id", userId)
        // 普通私信
        bundle.putInt("ky_page_type", 15)
        JumpUtil.jump(context, "cc.velnomex.kymeditation.business.friends.ui.ConversationActivity", bundle)
    }

    /**
     * 私信页标题栏的关注按钮：1 关注，2 已互关，3 已关注；点击时回调当前状态
     */
    fun updatePrivateChatFollowBtn(
        layoutFollow: ConstraintLayout,
        tvFollow: TextView,
        ivFollowIcon: ImageView,
        type: Int,
        onClick: (Int) -> Unit
    ) {
        // Any other type leaves the text and icon as they were, but the click listener is still
        // replaced.
        when (type) {
            1 -> {
                tvFollow.text = "关注"
                ivFollowIcon.visibility = View.VISIBLE
            }
            2 -> {
                tvFollow.text = "已互关"
                ivFollowIcon.visibility = View.GONE
            }
            3 -> {
                tvFollow.text = "已关注"
                ivFollowIcon.visibility = View.GONE
            }
        }
        // The listener captures type as it was passed, so after the state changes this must be
        // called again for clicks to report the new value.
        layoutFollow.setOnClickListener { onClick(type) }
    }
}
