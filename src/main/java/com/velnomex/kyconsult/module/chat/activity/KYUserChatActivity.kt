/*
 * Runs the patient's side of a paid consultation chat. preInit reads the doctor id or room id from
 * the intent. loadData then calls loadOrderData, which fetches room, doctor and latest-order data
 * and can buy a new consult order. A usable order goes to loadOrderFinish, which copies its fields
 * into the base activity's state, marks messages read, and loads the room list and chat history.
 * mDoctorId, mRoomId and mDoctorInfo are shared by every step, and KYConsultModule holds the
 * current doctor id and order globally until onDestroy.
 */
package com.velnomex.kyconsult.module.chat.activity

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.lifecycleScope

import com.kotlin.ui.widget.roundview.RoundFrameLayout

import com.app.component.constant.IntentKeyStringConstant
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.http.net.toList
import com.velnomex.bridge.router.RouterUtils
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.data.ConsultDoctorData
import com.velnomex.kyconsult.common.data.ConsultMessageDirection
import com.velnomex.kyconsult.common.util.KYConsultDBUtil
import com.velnomex.kyconsult.common.util.KYConsultMessageSendUtil
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.module.chat.api.HttpConsultApi
import com.velnomex.kyconsult.module.chat.api.HttpOrderApi
import com.velnomex.kyconsult.module.chat.data.ChatMessageType
import com.velnomex.kyconsult.module.chat.data.ConsultChatBean
import com.velnomex.kyconsult.module.chat.data.ConsultOrderData
import com.velnomex.kyconsult.module.chat.data.ItemChatMessage
import com.velnomex.kyconsult.module.chat.data.Rooms
import com.bralevex.biz_kit.pay.bean.ProductType

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class KYUserChatActivity : KYBaseConsultChatActivity() {

    /**
     * Makes KYConsultUtil.viewDoctor fire at most once per activity instance, however often
     * loadOrderFinish runs.
     */
    private var hasViewDoctor = false

    override fun preInit() {
        isDoctor = false
        isFromPush = intent.getBooleanExtra("KEY_IS_FROM_PUSH", false)
        mDoctorId = intent.getStringExtra("KEY_DOCTOR_ID") ?: ""
        // Without a doctor id the room id from the intent is used instead, and
        // fetchLastestOrderData later resolves the doctor from that room's ChatInfo.
        if (mDoctorId == "") {
            setChatRoomId(intent.getLongExtra("KEY_ROOM_ID", 0L))
        }

        findViewById<RoundFrameLayout>(R.id.toNewChat).visibility = View.VISIBLE
        findViewById<RoundFrameLayout>(R.id.toNewChat).setOnClickListener {
            val aliasId = intent.getStringExtra("CHAT_USERID") ?: ""
            RouterUtils.route("consult/chat?${IntentKeyStringConstant.ANOTHER_ALIAS_ID}={$aliasId}")
        }
        super.preInit()
    }

    override fun initView() {
        super.initView()
        // The layout stays grey until doctor info is known; updateLayoutCard then turns it white.
        findViewById<LinearLayout>(R.id.ccLayout).setBackgroundColor(Color.parseColor("#F5F5F5"))
    }

    override fun loadData() {
        super.loadData()
        loadOrderData()
    }

    override fun loadOrderData() {
        showLoading()
        fetchLastestOrderData {
            // A null order gets one retry after 2 seconds. If that also fails, or no doctor info
            // came (the chat loads with it), the failure is shown for 1 second before the screen
            // closes.
            if (it == null || mDoctorInfo == null) {
                lifecycleScope.launch {
                    delay(2000)
                    // The retry repeats only the order request and does not re-fetch doctor info,
                    // so a null mDoctorInfo still ends in finish.
                    val response = HttpConsultApi.OrderLastest(mDoctorId).doRequest(false)
                    val data: ConsultOrderData? = if (response.isSuccess()) response.result.toData(ConsultOrderData::class.java) else null
                    if (data == null || mDoctorInfo == null) {
                        delayTextLoading.onFail()
                        delay(1000)
                        finish()
                    }else {
                        loadOrderFinish(data)
                    }
                }
            }else {
                loadOrderFinish(it)
            }

        }
    }

    /**
     * Stores whatever order comes back, including null, and does not call loadOrderFinish. In the
     * punished case the callback never runs, so nothing is stored.
     */
    fun refreshData() {
        fetchLastestOrderData {
            mConsultOrderData = it
            updateUserHeaderView()
        }
    }

    fun fetchLastestOrderData(
        callback: (ConsultOrderData?) -> Unit
    ) {
        // Steps run one after another in one coroutine. The callback is called once, except in the
        // punished branch, where it is never called.
        lifecycleScope.launch {
            // 0.获取房间信息
            val chatInfo = HttpConsultApi.ChatInfo(mRoomId).doRequest(false)
            // If ChatInfo fails, mDoctorId keeps its value from the intent.
            if (chatInfo.isSuccess()) {
                val message = chatInfo.result.toData(ItemChatMessage::class.java)
                KYConsultUtil.itemChatMessage = message
                mDoctorId = message.doctor.id
            }

            // 0.保证有医生信息
            val doctorInfo = HttpConsultApi.ConsultDoctorInfo(mDoctorId).doRequest(false)
            // Set to null on failure; loadOrderData checks it before passing any order on.
            mDoctorInfo = if (doctorInfo.isSuccess()) doctorInfo.result.toData(ConsultDoctorData::class.java) else null
            // Cleared again in onDestroy.
            KYConsultModule.mCurrentChattingDoctorId = mDoctorId

            // 1.获取订单云端
            val lastest = HttpConsultApi.OrderLastest(mDoctorId).doRequest(false)
            if (!lastest.isSuccess()) {
                callback(null)
                return@launch
            }
            var data: ConsultOrderData? = lastest.result.toData(ConsultOrderData::class.java)
            // This returns without calling the callback, so loadOrderData's handler and
            // loadOrderFinish do not run. Loading is dismissed here instead.
            if (KYConsultUtil.isPunish()) {
                dismissLoading()
                updateUserHeaderView()
                return@launch
            }
            // A non-null order is returned as is unless it has status 1 and a consult_status other
            // than 0. For example, status 2 is returned, and status 1 with consult_status 0 is
            // returned. A null order, or status 1 with consult_status 3, goes on to order
            // creation.
            if (data != null && (data.status != 1 || data.consult_status == 0)) {
                callback(data)
                return@launch
            }

            // 2.创建订单
            val product = mDoctorInfo?.recommendConsultProduct
            // With no recommended product, the order found so far is returned, even if it is null.
            if (product == null) {
                callback(data)
                return@launch
            }
            // Buys the doctor's recommended consult product, passing type 1 and the doctor id as
            // extra parameters.
            val createOrder = HttpOrderApi.CreateOrder(product.vb_id.toString(), ProductType.CONSULT_ORDER.value.toString(), mutableMapOf(
                "type" to 1, "doctor_id" to mDoctorId
            )).doRequest(false)
            if (!createOrder.isSuccess()) {
                callback(data)
                return@launch
            }

            // 3.再次获取订单
            val newLastest = HttpConsultApi.OrderLastest(mDoctorId).doRequest(false)
            // If the re-fetch fails, the earlier (possibly null) order is returned.
            if (newLastest.isSuccess()) {
                data = newLastest.result.toData(ConsultOrderData::class.java)
            }
            callback(data)
        }

    }


    /**
     * Expects mDoctorInfo to be non-null, because loadDoctorInfo dereferences it. loadOrderData
     * only calls this after checking it.
     */
    override fun loadOrderFinish(order: ConsultOrderData) {
        KYConsultModule.mChatOrder = order
        mReadMap = order.unread_map
        mConsultOrderData = order
        mCanReplyCount = order.not_used_chat_count
        mTotalCanReplyCount = order.not_used_user_count
        // The room id must be set before getFriendId, sendReadEvent and loadDoctorInfo, since all
        // three read mRoomId.
        setChatRoomId(order.extra.room_id)
        // The same order id is used both as the current order and as the query order.
        mOrderId = order.id.toLong()
        mQueryOrderId = order.id.toLong()

        // 清空当前接收到的消息为已读、清空草稿
        KYConsultUtil.getFriendId(mRoomId.toString()) { friendId ->
            KYConsultDBUtil.setReceviceMsgRead(friendId)
            // The draft is rewritten only when one exists.
            if(KYConsultDBUtil.getChatDraft(friendId).isNotEmpty()) {
                KYConsultDBUtil.saveChatDraft(friendId, "")
            }
        }

        KYConsultMessageSendUtil.sendReadEvent(mRoomId)
        loadDoctorInfo(order.doctor.id.toInt(), mOrderId)

        // 浏览医生
        if(!hasViewDoctor) {
            hasViewDoctor = true
            KYConsultUtil.viewDoctor(1, order.doctor.id.toInt())
        }
    }

    /** 加载房间列表与聊天记录 **/

    private fun loadDoctorInfo(doctor: Int, orderId: Long) {
        lifecycleScope.launch {
            // If the room list request fails, the previous mRoomsList is kept and messages still
            // load.
            val response = HttpConsultApi.ChatRooms(mRoomId.toInt(), orderId).doRequest(false)
            if (response.isSuccess()) {
                val roomIds = response.result.toList(Rooms::class.java).map { it.room_id }
                mRoomsList.clear()
                mRoomsList.addAll(roomIds)
            }
            setFriendId()
            // Throws if mDoctorInfo is null.
            getAllChatMessage(mDoctorInfo!!.user_id)
            updateUserHeaderView()
        }
    }

    override fun addChatNotice() {
        // The first-chat notice is added only when it is absent from both the in-memory list and
        // the database. It is saved to the database first, and the saved row is then shown.
        mChatList.firstOrNull{ it.messageType == ChatMessageType.CustomUserFirstChat.value} ?: run {
            if(KYConsultDBUtil.findChatMsg(mRoomId, ChatMessageType.CustomUserFirstChat.value).not()) {
                KYConsultDBUtil.saveCustomMessageToDB(mRoomId, "", ChatMessageType.CustomUserFirstChat.value, direction = ConsultMessageDirection.none) { chatDb ->
                    val chatBean = KYConsultDBUtil.toChatBean(chatDb)
                    addMsgToChat(chatBean)
                }
            }
        }
    }

    override fun addNoAllPermission() {
        if (KYConsultUtil.canChatConsult(mDoctorInfo!!).not()) {  // 没有权限时, 添加没有权限自定义消息
            // Unlike the first-chat notice, this message is kept only in the list and never saved
            // to the database, and it is added only once per list.
            mChatList.firstOrNull{ it.messageType == ChatMessageType.CustomNoAllPermission.value } ?: run {
                addMsgToChat(ConsultChatBean().apply {
                    messageType = ChatMessageType.CustomNoAllPermission.value
                    direction = ConsultMessageDirection.none
                })
            }

        }
    }

    /**
     * Left empty, so this screen shows no add-time alert.
     */
    override fun addAlertAddTimeMessage() {

    }

    fun updateUserHeaderView() {
        if (mDoctorInfo == null) {
            return
        }

        updateLayoutCard()
    }

    private fun updateLayoutCard() {
        if (mDoctorInfo == null) {
            return
        }
        findViewById<LinearLayout>(R.id.ccLayout).setBackgroundColor(Color.WHITE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the global doctor id set in fetchLastestOrderData.
        KYConsultModule.mCurrentChattingDoctorId = ""
    }
}
