package com.message.im

import android.content.Context
import com.kotlin.tools.log.LogUtil
import com.message.im.bean.MsgBean
import com.message.im.listener.FindIMMsgListener
import com.message.im.listener.IMConversationListChangeListener
import com.message.im.listener.IMConversationListener
import com.message.im.listener.IMHistorySearchListener
import com.message.im.listener.IMManagerListener
import com.message.im.listener.IMReceiveMsgListener
import com.message.im.listener.IMUnReadListener
import com.message.im.listener.SDKIMAdvancedMsgListener
import com.message.im.listener.UserStatusListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMValueCallback
import java.io.File

/**
 * IM 管理类：初始化、登录、登出、消息监听的分发
 */
object IMManager {

    /**
     * 系统通知（管理员）账号
     */
    val adminSenderId = "administrator"

    /**
     * 接收消息监听
     */
    val imReceiveMsgListeners = mutableListOf<IMReceiveMsgListener>()

    private val imUnReadListeners = mutableListOf<IMUnReadListener>()

    private val imConversationListeners = mutableListOf<IMConversationListChangeListener>()

    private val imHistorySearchListeners = mutableListOf<IMHistorySearchListener>()

    private val findIMMsgListeners = mutableListOf<FindIMMsgListener>()

    private var userStatusListener: UserStatusListener? = null

    private var imManagerListener: IMManagerListener? = null

    private val sdkIMAdvancedMsgListener = SDKIMAdvancedMsgListener()

    private var context: Context? = null

    private var appKey = 0

    private var isLogined = false

    /**
     * 初始化 IM
     */
    fun initIM(context: Context, appKey: Int) {
        this.context = context.applicationContext
        this.appKey = appKey
    }

    fun setIMManagerListener(imManagerListener: IMManagerListener?) {
        this.imManagerListener = imManagerListener
    }

    /**
     * 登录 IM，成功后开始接收消息
     */
    fun imLogin(userId: String, userSig: String) {
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.e("imLogin onSuccess")
                isLogined = true
                V2TIMManager.getMessageManager().addAdvancedMsgListener(sdkIMAdvancedMsgListener)
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("imLogin code=$code desc=$desc")
                isLogined = false
            }
        })
    }

    /**
     * 登出 IM，不再接收消息
     */
    fun imLoginOut() {
        isLogined = false
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(sdkIMAdvancedMsgListener)
    }

    /**
     * IM 是否已登录
     */
    fun imStatusLogined(): Boolean {
        return isLogined
    }

    fun addIMReceiveMsgListener(imReceiveMsgListener: IMReceiveMsgListener) {
        if (imReceiveMsgListeners.contains(imReceiveMsgListener)) {
            return
        }
        imReceiveMsgListeners.add(imReceiveMsgListener)
    }

    fun removeIMReceiveMsgListener(imReceiveMsgListener: IMReceiveMsgListener) {
        imReceiveMsgListeners.remove(imReceiveMsgListener)
    }

    /**
     * 分发收到的消息
     */
    fun onReceiveIMMsg(msgBean: MsgBean) {
        for (listener in imReceiveMsgListeners.toList()) {
            listener.onReceiveIMMsg(msgBean)
        }
    }

    /**
     * 分发收到的已读回执
     */
    fun onReceiveIMReadReceipts(receiptList: List<V2TIMMessageReceipt>) {
        val msgIds = receiptList.map { it.msgID }.toMutableList()
        for (listener in imReceiveMsgListeners.toList()) {
            listener.onReceiveReadReceipts(msgIds)
        }
    }

    /**
     * 语音消息文件的本地路径
     */
    fun downLoadSoundFilePath(uuid: String): String {
        val dir = File(context?.cacheDir, "im_sound")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, uuid).absolutePath
    }

    /**
     * 获取和某个用户的会话
     */
    fun getConversation(userImId: String, imConversationListener: IMConversationListener) {
        V2TIMManager.getConversationManager().getConversation("c2c_$userImId", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(conversation: V2TIMConversation?) {
                imConversationListener.onSuccess(conversation)
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("getConversation code=$code desc=$desc")
                imConversationListener.onSuccess(null)
            }
        })
    }

    fun addIMUnReadListener(imUnReadListener: IMUnReadListener) {
        if (imUnReadListeners.contains(imUnReadListener)) {
            return
        }
        imUnReadListeners.add(imUnReadListener)
    }

    fun removeIMUnReadListener(imUnReadListener: IMUnReadListener) {
        imUnReadListeners.remove(imUnReadListener)
    }

    fun addIMConversationListener(listener: IMConversationListChangeListener) {
        if (imConversationListeners.contains(listener)) {
            return
        }
        imConversationListeners.add(listener)
    }

    fun removeIMConversationListener(listener: IMConversationListChangeListener) {
        imConversationListeners.remove(listener)
    }

    fun addIMHistorySearchListener(listener: IMHistorySearchListener) {
        if (imHistorySearchListeners.contains(listener)) {
            return
        }
        imHistorySearchListeners.add(listener)
    }

    fun removeIMHistorySearchListener(listener: IMHistorySearchListener) {
        imHistorySearchListeners.remove(listener)
    }

    fun addFindMessageListener(listener: FindIMMsgListener) {
        if (findIMMsgListeners.contains(listener)) {
            return
        }
        findIMMsgListeners.add(listener)
    }

    fun removeFindMessageListener(listener: FindIMMsgListener) {
        findIMMsgListeners.remove(listener)
    }

    fun setIMUserStatusListener(userStatusListener: UserStatusListener?) {
        this.userStatusListener = userStatusListener
    }
}
