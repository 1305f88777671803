/*
 * The doctor-side chat screen, built on KYBaseConsultChatActivity. preInit marks the doctor role
 * and picks the room id, from a search result if one was passed, else from an intent extra.
 * loadData then fetches the room's chat info and the order's room list. If the list's first room
 * is newer, it switches to that room and fetches again. Otherwise it stores the patient in the
 * local DB, loads the messages, marks them read and sends a read event. An introduction card is
 * added only on a first chat that has no sent message and no card yet.
 */
package com.velnomex.kyconsult.module.chat.activity

import android.graphics.Color
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.http.net.toList
import com.dalnotra.kotlin.utils.JumpUtil
import com.velnomex.kyconsult.R
import com.velnomex.kyconsult.common.data.ConsultMessageDirection
import com.velnomex.kyconsult.common.data.ConsultUserData
import com.velnomex.kyconsult.common.util.KYConsultDBUtil
import com.velnomex.kyconsult.common.util.KYConsultMessageSendUtil
import com.velnomex.kyconsult.common.util.KYConsultUtil
import com.velnomex.kyconsult.module.chat.api.HttpConsultApi
import com.velnomex.kyconsult.module.chat.data.ChatMessageType
import com.velnomex.kyconsult.module.chat.data.ConsultChatBean
import com.velnomex.kyconsult.module.chat.data.ItemChatMessage
import com.velnomex.kyconsult.module.chat.data.Rooms
import com.velnomex.kyconsult.module.search.data.ConsultChatSearchResultData
import kotlinx.coroutines.launch

/**
 * @描述 聊天界面 医生端
 */
class KYDoctorChatActivity:KYBaseConsultChatActivity() {

    override fun preInit() {
        // isDoctor and the room id are set before super.preInit, so the base runs with them
        // already assigned.
        isDoctor = true
        mSearchData = JumpUtil.getDataFromIntent(intent, ConsultChatSearchResultData::class.java)

        if(mSearchData!=null){
            setChatRoomId(mSearchData!!.roomId)
        }else{
            // If the KEY_ROOM_ID extra is absent, the room id falls back to 0.
            setChatRoomId(intent.getLongExtra("KEY_ROOM_ID",0))
        }

        super.preInit()
    }

    override fun initView() {
        super.initView()

        // Paints the content and nav layouts white.
        findViewById<LinearLayout>(R.id.ccLayout).setBackgroundColor(Color.WHITE)
        findViewById<ConstraintLayout>(R.id.layoutNav).setBackgroundColor(Color.WHITE)

    }

    override fun loadData() {
        super.loadData()
        loadChatInfo()
    }

    override fun loadChatInfo() {
        showLoading()
        loadInfo()
    }

    private fun loadInfo() {
        lifecycleScope.launch {
            HttpConsultApi.ChatInfo(mRoomId).doRequest(false).apply {
                if (isSuccess()) {
                    mChatInfo = result.toData(ItemChatMessage::class.java)
                    KYConsultUtil.itemChatMessage = mChatInfo
                    mReadMap = mChatInfo!!.unread_map
                    mOrderId = mChatInfo!!.id
                    // The second request asks for the rooms of the order id taken from the chat
                    // info. If either request fails, nothing further runs.
                    HttpConsultApi.ChatRooms(0, mOrderId).doRequest(false).apply {
                        if(isSuccess()){
                            val list =  result.toList(Rooms::class.java)
                            val roomList = list.map {
                                it.room_id
                            }
                            mRoomsList.clear()
                            mRoomsList.addAll(roomList)
                            // Example: current room 12 with 15 first in the list sets mRoomId to
                            // 15 and calls loadInfo again, and this coroutine returns. On the next
                            // pass 15 is not greater than 15, so setup goes ahead. The loop stops
                            // once the first room id is not greater than mRoomId.
                            if(mRoomsList.size>0 && mRoomsList.first().toLong()>mRoomId){
                                mRoomId = mRoomsList.first().toLong()
                                loadInfo()
                                return@launch
                            }
                            mQueryOrderId = mOrderId


                            // Stores the patient's avatar, pen name and user id as a string.
                            KYConsultDBUtil.saveUser(
                                ConsultUserData(
                                    mChatInfo!!.user_archives.avatar,
                                    mChatInfo!!.user_archives.pen_name,
                                    mChatInfo!!.user_id.toString()
                                )
                            )
                            setFriendId()
                            //保存页面对应的医生信息
                            mDoctorInfo = mChatInfo!!.doctor
                            // Messages load by the patient's user id. The read event uses mRoomId,
                            // which may have been switched above.
                            getAllChatMessage(mChatInfo!!.user_id)
                            KYConsultDBUtil.setReceviceMsgRead(mChatInfo!!.user_id.toString())
                            KYConsultMessageSendUtil.sendReadEvent(mRoomId)
                        }
                    }
                }
            }
        }
    }

    private fun isFirstChat(): Boolean {
       // True only when chat_count is 0 or less, or the info is missing. Example: null info gives
       // 0 - 1 = -1, so true; a chat_count of 1 gives 0, so false.
       return (mChatInfo?.chat_count ?: 0) - 1 < 0
    }

    override fun addIntroduceDoctorNotice() {
        //添加个人信息
       val find =  mChatList.find {
           // Either any sent message or an existing introduction card stops a new card from being
           // added.
           it.direction == ConsultMessageDirection.send || it.messageType == ChatMessageType.CustomIntroduceDoctor.value
        }

        if(find == null){
            if (isFirstChat()) {
                val bean = ConsultChatBean()
                bean.messageType =  ChatMessageType.CustomIntroduceDoctor.value
                addMsgToChat(bean,true)
            }
        }
    }

    /**
     * The doctor side adds no quick-reply message.
     */
    override fun addQuickReplyUserMessage() = Unit
}
