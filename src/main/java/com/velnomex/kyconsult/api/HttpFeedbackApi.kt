/*
 * Reports a call hang-up by POSTing a single content string to community/user/feedback. That
 * string carries LoginModule.mUserAliasId, the call id, the close reason's name, a stack trace and
 * a log reference that joins the call id to AgoraLiveManager.LOG_FILE_PATH with a hyphen. The
 * alias id is read when obtainHttpParam runs, not when the object is constructed.
 */
package com.velnomex.kyconsult.api

import cc.solririo.kymeditation.util.AgoraLiveManager
import com.dalnotra.kotlin.http.CoroutineHttpApi
import com.kotlin.login.LoginModule
import com.kotlin.net.HttpMethod

class HttpFeedbackApi(
    private val cause: CallCloseReason,
    private val callId: String,
    private val stackTrace: String
) : CoroutineHttpApi() {
    override fun obtainApi(): String {
        // Uses the overridden module, so the result is community/user/feedback.
        return obtainAPiModule() + "feedback"
    }

    override fun obtainMethod(): HttpMethod {
        return HttpMethod.POST
    }

    override fun obtainHttpParam(): Map<String, Any?>? {
        return mutableMapOf<String, Any?>().also {
            // cause.name is sent rather than its reason number, so renaming a constant changes the
            // report text.
            it["content"] =
                "[聊愈通话挂断]aliasId:[${LoginModule.mUserAliasId}],callId:[${callId}],reason:[${cause.name}],stackTrace:[${stackTrace}],声网日志:[${callId}-${AgoraLiveManager.LOG_FILE_PATH}]"
        }
    }

    override fun obtainAPiModule(): String {
        return "community/user/"
    }

    enum class CallCloseReason(val reason: Int) {
        OTHER(0),

        //用户正常挂断通话页面挂断
        USER_HANGSUP_PAGE(1),

        //监听到挂断事件
        HANGUP_EVENT(2),

        //通话时长结束
        TIME_OVER(3),

        //其他人已经接听
        OTHER_ANSWERED(4),

        LOG_OUT(5),

        //远端用户连接断开 音频中断
        AUDIO_LOST(6),

        //来电
        INCOMING_CALL(7),

        //发起新呼叫,
        MAKE_NEW_CALL(8),

        //终止发起（其中呼叫超时）
        TERMINATE(9),

        //撞单
        CONFLICT(10),

        //目标超时
        TARGET_TIMEOUT(11),

        //拨打电话时异常挂断，用户主动挂断
        USER_HANGSUP_DIALOG(12),

        //通话接听后切到其他页面挂断
        LEAVE_OTHER_CHANNEL(13),
    }
}
