/*
 * Wraps the Tencent IM SDK in a single object that initializes it, logs in and out, and passes SDK
 * events on to listener lists that screens add and remove. SDK pushes for kick-offline, user
 * status, conversation changes and unread totals arrive on sdkListener and conversationListener
 * and are re-dispatched through private helpers. Request methods for conversation pages, local
 * history, search, single-message lookup and status queries call the SDK asynchronously. They
 * answer either through a listener passed in or through the registered lists. initIM must run
 * first: it stores the application context used for sound paths and installs both SDK listeners,
 * and the message listener is added only when imLogin succeeds. Each dispatch loop iterates over a
 * copy of its list, so a listener may remove itself during delivery.
 */
package com.message.im

import android.content.Context
import com.kotlin.tools.log.LogUtil
import com.message.im.bean.MsgBean
import com.message.im.listener.FindIMMsgListener
import com.message.im.bean.UserStatusBean
import com.message.im.listener.IMConversationListChangeListener
import com.message.im.listener.IMConversationListListener
import com.message.im.listener.IMConversationListener
import com.message.im.listener.IMHistorySearchListener
import com.message.im.listener.IMManagerListener
import com.message.im.listener.IMReceiveMsgListener
import com.message.im.listener.IMUnReadListener
import com.message.im.listener.LocalHistoryListener
import com.message.im.listener.SDKIMAdvancedMsgListener
import com.message.im.listener.UserStatusListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.message.im.util.IMConversationUtils
import com.message.im.util.IMMsgConvert
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListFilter
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMMessageReceipt
import com.tencent.imsdk.v2.V2TIMMessageSearchParam
import com.tencent.imsdk.v2.V2TIMMessageSearchResult
import com.tencent.imsdk.v2.V2TIMSDKConfig
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserStatus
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

    /**
     * Unread listeners get the account's total unread count, both from SDK pushes and from
     * getTotalUnreadMessageCount.
     */
    private val imUnReadListeners = mutableListOf<IMUnReadListener>()

    /**
     * Conversation listeners get converted conversation lists, deleted conversation IDs and the
     * total unread count.
     */
    private val imConversationListeners = mutableListOf<IMConversationListChangeListener>()

    /**
     * Every search listener is told the result of each local search, whichever screen started it.
     */
    private val imHistorySearchListeners = mutableListOf<IMHistorySearchListener>()

    /**
     * Each registered listener receives every message found by finSingleMessage.
     */
    private val findIMMsgListeners = mutableListOf<FindIMMsgListener>()

    /**
     * Only one status listener is held; setting another replaces it, and null stops status
     * delivery.
     */
    private var userStatusListener: UserStatusListener? = null

    /**
     * Only one manager listener is held, and it is told when the account is kicked offline.
     */
    private var imManagerListener: IMManagerListener? = null

    /**
     * One shared instance, so imLoginOut removes exactly the listener that imLogin registered.
     */
    private val sdkIMAdvancedMsgListener = SDKIMAdvancedMsgListener()

    /**
     * Holds the application context stored by initIM, and stays null until then;
     * downLoadSoundFilePath reads its cache directory.
     */
    private var context: Context? = null

    private var appKey = 0

    /**
     * True only between a successful login callback and a kick, a login error or the start of
     * imLoginOut.
     */
    private var isLogined = false

    /**
     * 会话列表每页条数
     */
    private const val conversationPageSize = 20

    /**
     * 本地历史消息每页条数
     */
    private const val historyPageSize = 20

    /**
     * SDK 状态监听：被踢下线、用户在线状态变化
     */
    private val sdkListener = object : V2TIMSDKListener() {
        // The flag is cleared before the manager listener is called, so imStatusLogined already
        // returns false inside that callback.
        override fun onKickedOffline() {
            isLogined = false
            imManagerListener?.onKickedOffline()
        }

        // Pushed status changes go through the same mapping as the results of getUserStatus.
        override fun onUserStatusChanged(userStatusList: List<V2TIMUserStatus>) {
            this@IMManager.onUserStatusChanged(userStatusList)
        }
    }

    /**
     * 会话变化监听：分发给会话列表和未读数
     */
    private val conversationListener = object : V2TIMConversationListener() {
        // New and changed conversations take the same path: they are converted once, then handed
        // to every conversation listener.
        override fun onNewConversation(conversationList: List<V2TIMConversation>) {
            onConversationListChange(conversationList)
        }

        override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
            onConversationListChange(conversationList)
        }

        // Deleted IDs are passed on as given, with no conversion.
        override fun onConversationDeleted(conversationIDList: List<String>) {
            for (listener in imConversationListeners.toList()) {
                listener.onConversationDeleted(conversationIDList)
            }
        }

        // The total goes to both conversation listeners and unread listeners, so an object
        // registered in both lists hears it twice.
        override fun onTotalUnreadMessageCountChanged(totalUnreadCount: Long) {
            for (listener in imConversationListeners.toList()) {
                listener.onConversationUnReadChanged(totalUnreadCount)
            }
            onUnReadChanged(totalUnreadCount)
        }
    }

    /**
     * The conversion runs once per event, and every listener receives the same converted list.
     */
    private fun onConversationListChange(conversationList: List<V2TIMConversation>) {
        val itemConversationList = IMConversationUtils.convertToItemConversationList(conversationList)
        for (listener in imConversationListeners.toList()) {
            listener.onConversationListChange(itemConversationList)
        }
    }

    /**
     * 初始化 IM
     */
    fun initIM(context: Context, appKey: Int) {
        // Keeping the application context means an activity passed in is not held by this
        // long-lived object.
        this.context = context.applicationContext
        this.appKey = appKey
        V2TIMManager.getInstance().addIMSDKListener(sdkListener)
        V2TIMManager.getInstance().initSDK(context.applicationContext, appKey, V2TIMSDKConfig())
        V2TIMManager.getConversationManager().addConversationListener(conversationListener)
    }

    fun setIMManagerListener(imManagerListener: IMManagerListener?) {
        this.imManagerListener = imManagerListener
    }

    /**
     * 登录 IM，成功后开始接收消息
     */
    fun imLogin(userId: String, userSig: String) {
        // Login is asynchronous: isLogined stays false until onSuccess, so imStatusLogined called
        // right after this returns false.
        V2TIMManager.getInstance().login(userId, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.e("imLogin onSuccess")
                isLogined = true
                // Incoming messages only start here; before a successful login no advanced message
                // listener is registered.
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
        // The flag and the message listener are cleared before logout is requested, so both happen
        // even if logout fails; that failure is only logged.
        isLogined = false
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(sdkIMAdvancedMsgListener)
        V2TIMManager.getInstance().logout(object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.e("imLoginOut onSuccess")
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("imLoginOut code=$code desc=$desc")
            }
        })
    }

    /**
     * IM 是否已登录
     */
    fun imStatusLogined(): Boolean {
        return isLogined
    }

    fun addIMReceiveMsgListener(imReceiveMsgListener: IMReceiveMsgListener) {
        // Duplicates are found with equals, so adding the same listener twice keeps one entry, and
        // it is called once per message.
        if (imReceiveMsgListeners.contains(imReceiveMsgListener)) {
            return
        }
        imReceiveMsgListeners.add(imReceiveMsgListener)
    }

    fun removeIMReceiveMsgListener(imReceiveMsgListener: IMReceiveMsgListener) {
        // Removing a listener that was never added changes nothing.
        imReceiveMsgListeners.remove(imReceiveMsgListener)
    }

    /**
     * 分发收到的消息
     */
    fun onReceiveIMMsg(msgBean: MsgBean) {
        // Iterating over a copy lets a listener remove itself while a message is being delivered.
        for (listener in imReceiveMsgListeners.toList()) {
            listener.onReceiveIMMsg(msgBean)
        }
    }

    /**
     * 分发收到的已读回执
     */
    fun onReceiveIMReadReceipts(receiptList: List<V2TIMMessageReceipt>) {
        // Only message IDs are passed on: three receipts become a list of their three msgID
        // values, and that one list goes to every listener.
        val msgIds = receiptList.map { it.msgID }.toMutableList()
        for (listener in imReceiveMsgListeners.toList()) {
            listener.onReceiveReadReceipts(msgIds)
        }
    }

    /**
     * 语音消息文件的本地路径
     */
    fun downLoadSoundFilePath(uuid: String): String {
        // The folder sits under the cache directory of the context stored by initIM, so initIM
        // must have run; mkdirs creates it on the first call.
        val dir = File(context?.cacheDir, "im_sound")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // Only a path is returned; nothing is downloaded here and the file may not exist yet. For
        // uuid "abc" the path ends in im_sound/abc.
        return File(dir, uuid).absolutePath
    }

    /**
     * 获取和某个用户的会话
     */
    fun getConversation(userImId: String, imConversationListener: IMConversationListener) {
        // A single-chat conversation ID is the user ID with the prefix c2c_, so user 1001 gives
        // c2c_1001. cleanC2CUnreadMessageCount and searchC2CHistoryMsg build the same form.
        V2TIMManager.getConversationManager().getConversation("c2c_$userImId", object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(conversation: V2TIMConversation?) {
                imConversationListener.onSuccess(conversation)
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("getConversation code=$code desc=$desc")
                // A failure is reported through onSuccess with null, so the listener has to treat
                // null as "no conversation" rather than wait for an error call.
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

    /**
     * 会话总未读数
     */
    fun getTotalUnreadMessageCount() {
        // The result goes only to unread listeners, not to conversation listeners as the SDK push
        // does.
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(totalUnreadCount: Long?) {
                // A null count is delivered as 0.
                onUnReadChanged(totalUnreadCount ?: 0)
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("getTotalUnreadMessageCount code=$code desc=$desc")
            }
        })
    }

    private fun onUnReadChanged(totalUnreadCount: Long) {
        for (listener in imUnReadListeners.toList()) {
            listener.onGetUnreadNum(totalUnreadCount)
        }
    }

    /**
     * 和某个用户的消息全部已读
     */
    fun cleanC2CUnreadMessageCount(userImId: String) {
        // Uses the same c2c_ ID form as getConversation. The outcome is only logged, so callers
        // are never told of a failure.
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount("c2c_$userImId", 0, 0, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.e("cleanC2CUnreadMessageCount onSuccess")
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("cleanC2CUnreadMessageCount code=$code desc=$desc")
            }
        })
    }

    /**
     * 置顶/取消置顶会话
     */
    fun pinConversation(conversationId: String, isPinned: Boolean) {
        // Takes a full conversation ID, not a user ID, and only logs the outcome.
        V2TIMManager.getConversationManager().pinConversation(conversationId, isPinned, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.e("pinConversation onSuccess")
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("pinConversation code=$code desc=$desc")
            }
        })
    }

    /**
     * 删除会话（会话的消息一并删除）
     */
    fun deleteConversation(conversationId: String) {
        V2TIMManager.getConversationManager().deleteConversation(conversationId, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.e("deleteConversation onSuccess")
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("deleteConversation code=$code desc=$desc")
            }
        })
    }

    /**
     * 分页获取单聊会话列表
     * @param mark 只取带这个标记的会话，null 不过滤
     * @param nextSeq 分页拉取的游标，第一页传 0
     * @param excludeMarks 带这些标记的会话不取
     */
    fun getC2CConversationList(mark: Long?, nextSeq: Long, listener: IMConversationListListener, excludeMarks: MutableList<Long>) {
        // Only single-chat conversations are requested, and a null mark is written to the filter
        // as 0.
        val filter = V2TIMConversationListFilter()
        filter.conversationType = V2TIMConversationListFilter.V2TIM_C2C
        filter.markType = mark ?: 0
        // Each page asks the SDK for conversationPageSize (20) conversations, starting at the
        // nextSeq cursor.
        V2TIMManager.getConversationManager().getConversationListByFilter(filter, nextSeq, conversationPageSize, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(result: V2TIMConversationResult?) {
                // Excluded marks are filtered on the device after paging, so a page can be shorter
                // than 20. If 20 come back and 3 carry an excluded mark, the listener gets 17, so
                // callers should page by the returned nextSeq, not by list size.
                val conversationList = result?.conversationList?.filter { conversation ->
                    conversation.markList.none { excludeMarks.contains(it) }
                } ?: emptyList()
                // A null result gives an empty list and cursor 0.
                listener.onGetConversationList(IMConversationUtils.convertToItemConversationList(conversationList), result?.nextSeq ?: 0)
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("getC2CConversationList code=$code desc=$desc")
                // On error the list is null, unlike an empty success, and the cursor is 0.
                listener.onGetConversationList(null, 0)
            }
        })
    }

    /**
     * 获取和某个用户的本地历史消息
     * @param lastMsgBean 从这条消息开始拉取，null 从最新的消息开始
     * @param beforeMsg true 拉取更早的消息（由新到旧），false 拉取更新的消息（由旧到新）
     * @param containMsg 结果是否包含 lastMsgBean 本身
     */
    fun getIMLocalHistoryMsg(userImId: String, lastMsgBean: MsgBean?, listener: LocalHistoryListener, beforeMsg: Boolean, containMsg: Boolean) {
        val option = V2TIMMessageListGetOption()
        option.setGetType(if (beforeMsg) V2TIMMessageListGetOption.V2TIM_GET_LOCAL_OLDER_MSG else V2TIMMessageListGetOption.V2TIM_GET_LOCAL_NEWER_MSG)
        option.setUserID(userImId)
        // Each call asks the SDK for at most historyPageSize (20) messages.
        option.setCount(historyPageSize)
        option.setLastMsg(lastMsgBean?.sdkImMsg)
        V2TIMManager.getMessageManager().getHistoryMessageList(option, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(msgs: List<V2TIMMessage>?) {
                val msgBeans = mutableListOf<MsgBean>()
                // With containMsg, the anchor goes first, ahead of the fetched messages. Anchor M
                // with beforeMsg true gives M followed by up to 20 older messages, 21 in all; a
                // null anchor is never added.
                if (containMsg && lastMsgBean != null) {
                    msgBeans.add(lastMsgBean)
                }
                msgBeans.addAll(IMMsgConvert.convertToMsgBeans(msgs ?: emptyList()))
                listener.onReceiveHistoryMsg(msgBeans, beforeMsg, containMsg)
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("getIMLocalHistoryMsg code=$code desc=$desc")
                // Errors give an empty list with the original flags, so the listener still knows
                // which direction was asked for.
                listener.onReceiveHistoryMsg(mutableListOf(), beforeMsg, containMsg)
            }
        })
    }

    /**
     * 在和某个用户的本地消息中搜索
     */
    fun searchC2CHistoryMsg(keyWords: String, userImId: String) {
        val searchParam = V2TIMMessageSearchParam()
        // Searches a single keyword, limited to the single-chat conversation with userImId.
        searchParam.setKeywordList(mutableListOf(keyWords))
        searchParam.setConversationID("c2c_$userImId")
        V2TIMManager.getMessageManager().searchLocalMessages(searchParam, object : V2TIMValueCallback<V2TIMMessageSearchResult> {
            override fun onSuccess(result: V2TIMMessageSearchResult?) {
                val msgs = mutableListOf<V2TIMMessage>()
                // Matches from all result items are flattened into one list, in item order.
                result?.messageSearchResultItems?.forEach { msgs.addAll(it.messageList) }
                // No matches becomes null, the same value sent on error, so listeners cannot tell
                // the two apart.
                val msgBeans = IMMsgConvert.convertToMsgBeans(msgs).ifEmpty { null }
                // Every registered search listener gets the result, not only the screen that
                // searched.
                for (listener in imHistorySearchListeners.toList()) {
                    listener.onSearchCommplete(msgBeans)
                }
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("searchC2CHistoryMsg code=$code desc=$desc")
                for (listener in imHistorySearchListeners.toList()) {
                    listener.onSearchCommplete(null)
                }
            }
        })
    }

    /**
     * 根据消息 id 查找单条消息
     */
    fun finSingleMessage(msgId: String) {
        V2TIMManager.getMessageManager().findMessages(mutableListOf(msgId), object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(msgs: List<V2TIMMessage>?) {
                // If nothing is found no listener is called, and errors are only logged, so
                // listeners hear only about messages that were found.
                val msg = msgs?.firstOrNull() ?: return
                val msgBean = IMMsgConvert.convertToMsgBean(msg)
                for (listener in findIMMsgListeners.toList()) {
                    listener.onFindIMMsg(msgBean)
                }
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("finSingleMessage code=$code desc=$desc")
            }
        })
    }

    /**
     * 订阅用户的在线状态，状态变化通过 [UserStatusListener] 回调
     */
    fun subscribeUserStatus(userIds: MutableList<String>) {
        // This only starts the subscription; later changes arrive through
        // sdkListener.onUserStatusChanged.
        V2TIMManager.getInstance().subscribeUserStatus(userIds, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtil.e("subscribeUserStatus onSuccess")
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("subscribeUserStatus code=$code desc=$desc")
            }
        })
    }

    /**
     * 查询用户的在线状态，结果通过 [UserStatusListener] 回调
     */
    fun getUserStatus(userIds: MutableList<String>) {
        V2TIMManager.getInstance().getUserStatus(userIds, object : V2TIMValueCallback<List<V2TIMUserStatus>> {
            override fun onSuccess(userStatusList: List<V2TIMUserStatus>?) {
                // A one-off query result is delivered the same way as a pushed change, with a null
                // list delivered as an empty one.
                onUserStatusChanged(userStatusList ?: emptyList())
            }

            override fun onError(code: Int, desc: String?) {
                LogUtil.e("getUserStatus code=$code desc=$desc")
            }
        })
    }

    private fun onUserStatusChanged(userStatusList: List<V2TIMUserStatus>) {
        // Each SDK status becomes a UserStatusBean of user ID and status type. Nothing is
        // delivered while no status listener is set.
        userStatusListener?.onUserStatusChanged(userStatusList.map { UserStatusBean(it.userID, it.statusType) }.toMutableList())
    }
}
