/*
 * Binds each chat row: the sender nickname, a host tag, and either text or an image. JOIN and
 * LEAVE messages show fixed strings instead of their own text. Image taps and nickname taps go to
 * the MessageClickListener, which is read at click time. A listener set after binding still
 * receives them, and with none set, taps do nothing.
 */
package com.live.chat.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.dalnotra.kotlin.utils.KYClickListener
import com.dalnotra.kotlin.widget.img.ImageLoader
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseRecyclerAdapter
import com.dalnotra.kotlin.widget.wraprecyclerview.BaseViewHolder
import com.live.chat.MessageBean
import com.live.chat.R
import com.live.chat.bean.RoomInfoBean
import com.live.chat.callback.MessageClickListener
import com.live.chat.enum_.ChatMsgType

/**
 * 语音房聊天消息
 * The list is the service's history list itself (replaceList keeps it, not a copy), so a
 * notifyDataSetChanged after the service adds a message shows it.
 */
class VoiceRoomChatMsgAdapter(context: Context) : BaseRecyclerAdapter<MessageBean>(context) {
    private var messageClickListener: MessageClickListener? = null

    /**
     * When set, messages from the room's host carry the host tag.
     */
    private var roomInfoBean: RoomInfoBean? = null

    fun addMessageClickListener(listener: MessageClickListener) {
        messageClickListener = listener
    }

    /**
     * Rebinds every row, because the host tag of each visible row depends on this value.
     */
    fun addRoomInfo(roomInfoBean: RoomInfoBean?) {
        this.roomInfoBean = roomInfoBean
        notifyDataSetChanged()
    }

    override fun onCreateViewLayoutID(viewType: Int): Int {
        return R.layout.layout_voice_chat_msg_item
    }

    override fun onBindViewHolder(baseHolder: BaseViewHolder, position: Int) {
        val itemData = mList[position]
        val nickName = baseHolder.getText(R.id.msgNickName)
        val text = baseHolder.getText(R.id.msgText)
        val image = baseHolder.get<AppCompatImageView>(R.id.msgImage)
        // The tag shows only when room info is set and its mikeAdmin userId equals the message's
        // from_user_id. Without room info it stays hidden.
        baseHolder.get<View>(R.id.hostTag).visibility =
            if (roomInfoBean != null && roomInfoBean?.mikeAdmin?.userId == itemData.from_user_id) View.VISIBLE else View.GONE
        nickName.text = itemData.nickName
        // Image messages also get their text here, but the text view is hidden just below.
        text.text = when (itemData.messageType) {
            ChatMsgType.JOIN -> mContext.getString(R.string.voice_room_member_came_in)
            ChatMsgType.LEAVE -> mContext.getString(R.string.voice_room_member_left)
            else -> itemData.textMessage
        }
        // Both branches set the visibility and the image click. A recycled holder therefore keeps
        // neither the previous message's image nor its click target.
        if (itemData.messageType == ChatMsgType.IMAGE) {
            text.visibility = View.GONE
            image.visibility = View.VISIBLE
            ImageLoader.load(mContext, itemData.imageMessage, image)
            image.setOnClickListener(object : KYClickListener() {
                override fun dealClick(v: View) {
                    messageClickListener?.onClickImgUrl(itemData.imageMessage)
                }
            })
        } else {
            image.visibility = View.GONE
            image.setOnClickListener(null)
            text.visibility = View.VISIBLE
        }
        nickName.setOnClickListener(object : KYClickListener() {
            override fun dealClick(v: View) {
                messageClickListener?.onMessageUserClick(itemData)
            }
        })
    }
}
