/*
 * Runs the consultation chat screen and provides the shared base for patient and doctor
 * subclasses, which fill in the empty hooks such as `preInit`, `loadData` and `loadOrderData`. A
 * subclass first sets `mConsultOrderData` or `mChatInfo` and `mRoomsList`, then calls
 * `getAllChatMessage`. That fetches each room's history through `KYConsultModule`, re-reads the
 * stored rows for the friend, and passes them through `fillChatBean` into `mChatList`, the single
 * list handed to `KYChatAdapter`. Pull-to-refresh walks back one room at a time through the order
 * and room APIs and prepends the older rows. The activity also publishes itself and its room to
 * `KYConsultModule`, and clears both in `onDestroy`.
 */
package com.velnomex.kyconsult.module.chat.activity

import android.Manifest
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.lifecycleScope
import com.dalnotra.kotlin.base.BaseModuleActivity
import com.dalnotra.kotlin.commom.bean.ConsultRef
import com.dalnotra.kotlin.dao.db.ConsultChatDB
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.utils.SPUtils
import com.dalnotra.kotlin.widget.dialog.DialogLoading
import com.dalnotra.kotlin.widget.refreshlayout.MRefreshLayout
import com.dalnotra.kotlin.widget.wraprecyclerview.MRecyclerView
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.data.ConsultDoctorData
import com.velnomex.kyconsult.common.data.ConsultMessageDirection
import com.velnomex.kyconsult.common.define.ConsultChatStatusType
import com.velnomex.kyconsult.common.util.KYConsultDBUtil
import com.velnomex.kyconsult.common.util.KYConsultMessageSendUtil
import com.velnomex.kyconsult.common.util.KYConsultModule
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.common.util.KYMediaPlayerUtil
import com.velnomex.kyconsult.module.chat.api.HttpConsultApi
import com.velnomex.kyconsult.module.chat.data.ChatMessageType
import com.velnomex.kyconsult.module.chat.data.ConsultChatBean
import com.velnomex.kyconsult.module.chat.data.ConsultOrderData
import com.velnomex.kyconsult.module.chat.data.ItemChatMessage
import com.velnomex.kyconsult.module.chat.listener.KYConsultChatListener
import com.velnomex.kyconsult.module.chat.utils.ChatPopGuiderUtil
import com.velnomex.kyconsult.module.search.data.ConsultChatSearchResultData
import com.bralevex.biz_kit.common.utils.KYNotificationUtil
import com.kotlin.net.NetToast
import com.kotlin.net.loading.DelayTextLoading
import com.kotlin.ui.widget.voice.util.AudioRecordConstants
import kotlinx.android.synthetic.main.activity_consult_chat.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import pub.devrel.easypermissions.EasyPermissions

/**
 * @description 聊天页
 */
 open class KYBaseConsultChatActivity : BaseModuleActivity() , KYConsultChatListener {
    /**
     * key 为好友id字符串，value 为发送消息的未读数
     */
     var mReadMap: Map<*, *>? = null
    /**
     * Written through `setChatRoomId`; used for the input and read events sent in
     * `onPause`/`onResume`, and compared with the oldest shown room during refresh.
     */
    var mRoomId: Long = 0
    var mOrderId: Long = 0
    /**
     * Order id used for the next `PreOrder` request when paging backwards; each successful page
     * overwrites it, and a value of 0 or less makes refresh stop immediately.
     */
    var mQueryOrderId: Long = 0
    var isDoctor = false
    var isFromPush = false
    private var isForeground  = false
    /** 收到输入事件的时间 */
     private var mReceiveInputEventTime = 0L
    /**
     * Ordered oldest first, so index 0 is the top of the screen; `addListMsgToChat` without
     * `isAdd` replaces it by reference.
     */
    var mChatList: MutableList<ConsultChatBean> = ArrayList()
    var mDoctorInfo: ConsultDoctorData? = null
     var mDoctorId = ""
    var mChatInfo: ItemChatMessage? = null
    var mConsultOrderData: ConsultOrderData? = null
    /**
     * 搜索数据
     */
     var mSearchData: ConsultChatSearchResultData? = null
    var mRecyclerAdapter: KYChatAdapter? = null

     // 追问次数上限
     var mCanReplyCount = 5
     // 追问总次数上限
     var mTotalCanReplyCount = 15

    /**
     * Created lazily and wrapped by `DialogLoading` in `initView`; `onDestroy` dismisses it.
     */
    val delayTextLoading by lazy {
        DelayTextLoading(this)
    }

    /**
     * `getAllChatMessage` reads only the first two entries; with an empty list nothing is
     * requested and `loadDataFinish` never runs.
     */
    var mRoomsList: MutableList<Long> = ArrayList()

    override fun obtainLayoutId(): Int {
        return R.layout.activity_consult_chat
    }

    /**
     * The loading dialog is assigned before `preInit` so subclass setup can already show it; only
     * pull-down refresh is enabled, and it pages back through older rooms.
     */
    override fun initView() {
        KYConsultModule.mCurrentChatActivity = this
        loading = DialogLoading(delayTextLoading)
        preInit()
        ivBack.setOnClickListener {
            finish()
        }
        navTitle.text = intent.getStringExtra("KEY_NAME")
        layoutRefresh.setEnableRefresh(true)
        layoutRefresh.setEnableLoadMore(false)
        layoutRefresh.setOnRefreshListener {
            recoveryHistoryMessageData()
        }
        KYMediaPlayerUtil.instance.initMediaPlayer()
        initRecycleView()
    }

    /**
     * 请求历史消息，房间消息是从旧到新组织的,所以如果用List存储，往前填充
     */
     fun recoveryHistoryData(roomId: Long){
        // The new rows are prepended, so positions 0 to `size - 1` are the fetched batch;
        // scrolling to `size - 1` keeps the view near the join with the rows already shown instead
        // of jumping to the top.
        obtainHistoryMsg(roomId){ list->
            dismissLoading()
            layoutRefresh.finishRefresh()
            lifecycleScope.launch {
                setSendMsgReadLessCount(getFriendId())
                fillChatBean(list, true)
            }
            if (list.size > 1) {
                recylerView.postDelayed({
                    recylerView.scrollToPosition(list.size - 1)
                }, 50)
            }
        }
    }

    /**
     * 下拉刷新时加载更早会话的聊天记录
     * */
     fun recoveryHistoryMessageData() {
        /**
         * 需要再次请求订单数据，主要是为了获取房间id拉取更早的聊天记录
         */
        fun recoveryData() {
            // Every failure path ends the refresh so the pull-down indicator never stays open; on
            // success the returned order's id becomes the next `mQueryOrderId` and its `room_id`
            // is loaded.
            if (mQueryOrderId > 0) {
                lifecycleScope.launch {
                    val result = HttpConsultApi.PreOrder(mQueryOrderId).doRequest(showLoading = false)
                    if (result.isSuccess()) {
                        val consultOrderData = result.result.toData(ConsultOrderData::class.java)
                        if (consultOrderData != null) {
                            mQueryOrderId = consultOrderData.id.toLong()
                            recoveryHistoryData(consultOrderData.extra.room_id)
                        } else {
                            layoutRefresh.finishRefresh()
                        }
                    } else {
                        layoutRefresh.finishRefresh()
                    }
                }
            } else {
                layoutRefresh.finishRefresh()
            }
        }

        // 当前聊天列表中最靠前的一条带房间id的消息所在房间
        val topChatRoomId = getTopChatRoomId()
        // If the oldest shown room is not the current room, its order is unknown, so `ChatInfo` is
        // fetched first to get the order id. Example: `mRoomId` 200 and top room 150 gives
        // `ChatInfo(150)`, then `mQueryOrderId = id`, then `PreOrder`, whose `room_id` is
        // prepended. If the rooms match, or no message has a room, the existing `mQueryOrderId` is
        // reused.
        if (topChatRoomId > 0L) {
            if (this.getTopChatRoomId() != this.mRoomId) {
                lifecycleScope.launch {
                    val result = HttpConsultApi.ChatInfo(topChatRoomId).doRequest(showLoading = false)
                    if (result.isSuccess()) {
                        val itemChatMessage = result.result.toData(ItemChatMessage::class.java)
                        KYConsultUtil.itemChatMessage = itemChatMessage
                        if (itemChatMessage != null) {
                            mQueryOrderId = itemChatMessage.id
                            recoveryData()
                        } else {
                            layoutRefresh.finishRefresh()
                        }
                    } else {
                        layoutRefresh.finishRefresh()
                    }
                }
            } else {
                recoveryData()
            }
        } else {
            // 继续接着本会话的订单查询
            recoveryData()
        }
    }

    /**
     * Because the list is oldest first, this is the earliest room currently shown; it returns 0
     * when no message carries a room id.
     */
    fun getTopChatRoomId(): Long {
        return this.mChatList.find { item -> item.roomId > 0 }?.roomId ?: 0L
    }


    fun initRecycleView(){
        // `chatPopGuiderUtil` is shared with the adapter, so the guider shown by `addMsgToChat` is
        // the same instance the adapter holds.
        mRecyclerAdapter = KYChatAdapter(this@KYBaseConsultChatActivity, this@KYBaseConsultChatActivity, this@KYBaseConsultChatActivity,chatPopGuiderUtil)
        recylerView.adapter = mRecyclerAdapter
    }

    fun getChatStatus(): Int {
        // Needs `mConsultOrderData` set. `end_time` is multiplied by 1000 to compare with
        // milliseconds: `end_time` 1000 at now = 999000 ms leaves 1000 ms, giving Serving. Any
        // other status, or time run out, gives Free.
        if (mConsultOrderData!!.status == 1) {
            val remainTime = mConsultOrderData!!.end_time * 1000 - System.currentTimeMillis()
            if (remainTime > 0) {
                return ConsultChatStatusType.Serving
            }
        }
        return ConsultChatStatusType.Free
    }

    override fun initData() {
        loadData()
    }

    open fun preInit() {

    }

    open fun loadData() {

    }

    open fun loadOrderFinish(order: ConsultOrderData) {

    }

    private  val  chatPopGuiderUtil by lazy {
        ChatPopGuiderUtil.newInstance()
    }

    open fun loadOrderData() {

    }

     open  fun loadChatInfo() {

    }

    open fun addAlertAddTimeMessage() {


    }
    fun getFriendId(): Long {
        // Patients chat with the doctor's `user_id` and doctors with `mChatInfo.user_id`; the
        // matching field must already be set or `!!` throws.
        if (!isDoctor) {
            return mDoctorInfo!!.user_id
        } else {
            return mChatInfo!!.user_id
        }
    }

    /**
     * 接诊中的其他医生
     */
    fun isServerOther(): Boolean {
        // True when the order is in status 2 but its `to_user_id`, compared as a string, is not
        // the logged-in user.
        if (mDoctorInfo!!.order_status == 2) {
            if (mDoctorInfo!!.to_user_id.toString() != KYConsultUtil.getUserId()) {
                return true
            }
        }
        return false
    }

    /**
     * 当前咨询我的医生,且咨询没有结束
     */
    fun isServerMe(): Boolean {
        try {
            // Same status check as `isServerOther` but for the current user with time still left;
            // any exception, including an unset field, is swallowed and gives false.
            if (mDoctorInfo!!.order_status == 2) {
                if (mDoctorInfo!!.to_user_id.toString() == KYConsultUtil.getUserId()) {
                    val remainTime = mConsultOrderData!!.end_time * 1000 - System.currentTimeMillis()
                    if (remainTime > 0) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {

        }
        return false
    }
    open fun addIntroduceDoctorNotice() {

    }

    open fun addNoAllPermission() {

    }

    open fun addQuickReplyUserMessage() {

    }
    open fun addChatNotice() {

    }
    fun setChatRoomId(roomId: Long) {
        this.mRoomId = roomId
        // Also recorded in `KYConsultModule`; `onDestroy` resets it to 0.
        KYConsultModule.mCurrentChattingRoomId = roomId
    }

    /**
     * Three states: -1 means no sent message yet, 1 means the guider is pending, 0 means already
     * shown. The guider therefore appears at most once per activity, after the first sent message.
     */
    private var hasShowClickSelfGuider  = -1
    /**
     * After 100 ms only sent messages scroll to the bottom; the inner `post` waits for that
     * scroll's layout before showing the guider.
     */
    fun addMsgToChat(message: ConsultChatBean,isFirst:Boolean =false){
        if (isFirst) {
            mChatList.add(0,message)
        } else {
            mChatList.add(message)
        }
        mRecyclerAdapter?.replaceList(mChatList)
        if (message.direction == ConsultMessageDirection.send && hasShowClickSelfGuider == -1){
          hasShowClickSelfGuider = 1
        }
        recylerView.postDelayed({
            if (message.direction == ConsultMessageDirection.send) {
                recylerView.scrollToPosition(mChatList.size - 1)
            }
            recylerView.post {
                if (message.direction == ConsultMessageDirection.send && hasShowClickSelfGuider == 1){
                    hasShowClickSelfGuider = 0
                    chatPopGuiderUtil.showGuider()
                }
            }
        }, 100)
    }

    /**
     * `isAdd` prepends copies of the elements; otherwise `list` itself becomes `mChatList`, so the
     * caller's list is mutated by later adds.
     */
    fun addListMsgToChat(list: MutableList<ConsultChatBean>, isAdd: Boolean=false) {
        if (isAdd) {
            mChatList.addAll(0,list)
        } else {
            mChatList = list
        }
        mRecyclerAdapter?.replaceList(mChatList)
    }
     fun setFriendId() {
        // The doctor path throws if `mChatInfo` is unset; the patient path does nothing while
        // `mConsultOrderData` is null.
        if (isDoctor) {
            KYConsultUtil.setFriendId(mChatInfo!!.extra.room_id.toString(),mChatInfo!!.user_id.toString())
            KYConsultModule.currentFriendId = mChatInfo!!.user_id
        } else {
            if (mConsultOrderData != null) {
                KYConsultUtil.setFriendId(mConsultOrderData!!.extra.room_id.toString(),mConsultOrderData!!.doctor.user_id.toString())
                KYConsultModule.currentFriendId = mConsultOrderData!!.doctor.user_id
            }
        }
    }

    // 点击引用消息
    override fun onClickRef(ref: ConsultRef?) {
        super.onClickRef(ref)
        // A null ref maps to -1 and matches no branch; missing content falls back to an empty
        // string, so a branch still fires.
        when (ref?.type ?: -1) {
            0 -> clickRef(null, ref?.content?.message ?: "", null) // 文本
            1 -> clickRef(ref?.content?.image?: "", null, null) // 图片
            2 -> clickRef(null, null, ref?.content?.voice ?: "") // 语音
        }
    }
    fun clickRef(imageUrl: String?, text: String?, voiceUrl: String?) {
        // The first non-null argument wins. Quoted text opens the `tvQueryQuote` overlay, which
        // closes on tap, and while it is visible `onKeyDown` does not finish on back.
        when {
            text != null -> { // 点击文本消息
                tvQueryQuote.visibility = View.VISIBLE
                tvQueryQuote.text = text
                tvQueryQuote.setOnClickListener {
                    tvQueryQuote.visibility = View.GONE
                }
            }
            imageUrl != null -> { // 点击图片消息
                KYConsultModule.showPic?.invoke(this, imageUrl)

            }
            voiceUrl != null -> { // 点击语音消息
                playRefVoice(voiceUrl)
            }
        }
    }
    private fun playRefVoice(voiceUrl: String) {
        val uri: Uri? = Uri.parse(voiceUrl)
        KYMediaPlayerUtil.instance.run {
            // The first callback clears `isPlayed` on every item and redraws the whole list; the
            // second shows loading for any mode except 0, which dismisses it.
            play(uri,{
                for(item in mChatList) {
                    item.isPlayed = false
                }
                mRecyclerAdapter!!.notifyDataSetChanged()
            },{ mode ->
                if (mode == 0) {
                    dismissLoading()
                } else {
                    showLoading()
                }
            })
        }
    }

    fun addServeOther(){
        // Appends a local, directionless `CustomServeOther` notice stamped with the current time.
        if (isServerOther()){
            val serverOther = ConsultChatBean()
            serverOther.direction = ConsultMessageDirection.none
            serverOther.messageType = ChatMessageType.CustomServeOther.value
            serverOther.time = System.currentTimeMillis()
            addMsgToChat(serverOther)
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Clears the module's references so they no longer point at this destroyed activity or its
        // room.
        KYConsultModule.mCurrentChatActivity = null
        KYConsultModule.mCurrentChattingRoomId = 0L
        KYNotificationUtil.instance.unregister(this)
        delayTextLoading.dismiss()
        chatPopGuiderUtil.release()
    }



    /**
     * 是否正在加载
     */
     var isLoadingHistoryMsg = false
    /**
     * 获取历史用户消息
     */
    open fun loadDataFinish(friendId: Long) {
        // Builds the list from the locally stored rows for the friend, not from the callback data.
        // It only scrolls when more than one message exists. A search hit whose `uuid` matches is
        // scrolled to and gets its keyword; an empty keyword or no search goes to the bottom. An
        // unmatched `uuid` with a keyword leaves position 0.
        mRecyclerAdapter?.initData(mConsultOrderData, mDoctorInfo, mChatInfo)
        dismissLoading()
        layoutRefresh.finishRefresh()
        lifecycleScope.launch {
            val chatList = KYConsultDBUtil.getChatMsgWithFriendId(friendId.toString())
            setSendMsgReadLessCount(friendId)
            fillChatBean(chatList, false)
            if (mChatList.size > 1) {
                var InitializePos =  0
                // 定位到搜索到的消息
                if (mSearchData != null) {
                    mRecyclerAdapter!!.mSearchData = mSearchData
                    val uuid = mSearchData!!.uuid
                    val searchKeyword = mSearchData!!.keyword
                    mChatList.forEachIndexed { index, chatBean ->
                        if (chatBean.uuid == uuid) {
                            InitializePos = index
                            chatBean.keyword = searchKeyword ?: ""
                        }
                    }
                    mRecyclerAdapter!!.replaceList(mChatList)
                    InitializePos = if (searchKeyword.isNullOrEmpty()) mRecyclerAdapter!!.itemCount - 1 else InitializePos
                } else {
                    InitializePos = mRecyclerAdapter!!.itemCount - 1
                }
                recylerView.postDelayed({
                    recylerView.scrollToPosition(InitializePos)
                }, 50)
            }
            isLoadingHistoryMsg = false
        }
    }

    /**
     * 设置发送消息的未读数
     */
     suspend fun setSendMsgReadLessCount(friendId: Long) {
        // Only runs when `mReadMap` is set; values are read as `Double`, so 3.0 stores 3, and an
        // absent or non-`Double` value stores 0.
        withContext(Dispatchers.IO) {
            mReadMap?.let {
                val data = it[friendId.toString()]
                val res = data as? Double ?: 0.0
                KYConsultDBUtil.setSendMsgReadLessCount(
                    friendId.toString(),
                    res.toInt()
                )
            }
        }
    }

    fun getAllChatMessage(friendId: Long) {
        isLoadingHistoryMsg = true
        // Two or more rooms fetch the first two one after another, so `loadDataFinish` runs once,
        // after both complete.
        when (mRoomsList.size) {
            1 -> {
                obtainHistoryMsg(mRoomsList[0]) {
                    loadDataFinish(friendId)
                }
            }
            in 2..Integer.MAX_VALUE -> {
                obtainHistoryMsg(mRoomsList[0]) {
                    obtainHistoryMsg(mRoomsList[1]) {
                        loadDataFinish(friendId)
                    }
                }
            }
        }

    }

    /**
     * 填充本地数据到聊天页面
     */
    suspend fun fillChatBean(chatList: List<ConsultChatDB>, isAdd: Boolean) {
        // Rows are converted on the Default dispatcher. Doctors drop `EventRequestComment` rows,
        // and a `CustomUserFirstChat` row is moved to the front of the batch.
        var chatServer: ConsultChatBean? = null
        val needAddChatList: MutableList<ConsultChatBean> = ArrayList()
        chatList.asFlow().map { KYConsultDBUtil.toChatBean(it) }.flowOn(Dispatchers.Default).collect {
            if (!isDoctor || it.messageType != ChatMessageType.EventRequestComment.value) {
                needAddChatList.add(it)
            }
        }
        if (needAddChatList.isNotEmpty()) {
            chatServer = needAddChatList.firstOrNull { it.messageType == ChatMessageType.CustomUserFirstChat.value }
            chatServer?.let {
                needAddChatList.remove(it)
                needAddChatList.add(0, it)
            }
            addListMsgToChat(needAddChatList, isAdd)
            // 有记录就不做接诊医生切换提示了
            chatServer = needAddChatList.firstOrNull { it.messageType == ChatMessageType.CustomServeOther.value }
            if (chatServer == null && !isDoctor && !isAdd) {
                addServeOther()
            }
        }else{
            // An empty first load for a patient shows the chat notice before the serve-other
            // notice.
            if (!isDoctor && !isAdd) {
                addChatNotice()
                addServeOther()
            }
        }
    }

    /**
     * 获取聊天记录
     */
    fun obtainHistoryMsg(roomId: Long, callback: ((List<ConsultChatDB>) -> Unit)?) {
        // The needed order or chat info must be set first, because `currentFriendId` is written
        // with `!!` before the request.
        if (isDoctor) {
            KYConsultModule.currentFriendId = mChatInfo!!.user_id
        } else {
            KYConsultModule.currentFriendId = mConsultOrderData!!.doctor.user_id
        }

        // Every returned row is marked unread before the callback; a null callback discards the
        // rows.
        KYConsultModule.getHistoryMessage(roomId.toInt()) {
            //初始化已读状态
            val list = it.map { item ->
                item.isRead = false
                item
            }
            callback?.invoke(list)
        }
    }

    override fun onPause() {
        super.onPause()
        // Signals that the user stopped typing in this room and stops any voice playback.
        KYConsultMessageSendUtil.sendInputingEvent(mRoomId, false)
        KYMediaPlayerUtil.instance.stop()
        isForeground = false
    }
    override fun onResume() {
        super.onResume()
        SPUtils.putString("ConsultantDetailPageView", "3")
        isForeground = true
        // On every resume, the friend's received messages are marked read locally and a read event
        // is sent for the room.
        KYConsultUtil.getFriendId(mRoomId.toString()) { friendId ->
            KYConsultDBUtil.setReceviceMsgRead(friendId)
            KYConsultMessageSendUtil.sendReadEvent(mRoomId)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // While the quote overlay is visible, back returns false without finishing or calling the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (tvQueryQuote.visibility == View.VISIBLE) {
                return false
            }
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }
    /**
     * Returns the same list instance, typed as read-only.
     */
    fun getChatList(): List<ConsultChatBean> {
        return mChatList
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val rationale = "请先开启权限"
        // A toast is shown only when the permission is still denied and permanently denied:
        // storage for code 101, or any of the audio permissions for the recorder's request code.
        if (requestCode == 101 && !EasyPermissions.hasPermissions(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) && EasyPermissions.permissionPermanentlyDenied(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        ) {
            NetToast.showToast(rationale)
        } else if (requestCode == AudioRecordConstants.permissionRequestCode) {
            if (!EasyPermissions.hasPermissions(
                    this,
                    *(AudioRecordConstants.needPermissions)
                ) && EasyPermissions.somePermissionPermanentlyDenied(
                    this, AudioRecordConstants.needPermissions.toList()
                )
            ) {
                NetToast.showToast(rationale)
            }
        }
    }
}
