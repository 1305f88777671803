/*
 * Keeps a one-line preview of the latest chat message. updateData copies the id and time from a
 * stored ChatMsgDB row and turns its JSON payload into summary text.
 */
package com.velnomex.kyconsult.module.message.data

import com.dalnotra.kotlin.dao.db.ChatMsgDB
import com.dalnotra.kotlin.http.net.toData
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendBean

class ConsultMessageChatData {
    //最新时间
    var time: Long = 0
    //最新内容
    var content = ""
    var id: String = ""

    /**
     * 数据更新-最新一条数据
     */
    fun updateData(chatMsgDB: ChatMsgDB) {
        this.id = chatMsgDB.id
        this.time = chatMsgDB.time
        var sendJson = chatMsgDB.str.toData(MessageSendBean::class.java)

        // If the parsed payload has no data, content keeps its old value. A type number that
        // matches no branch also leaves it unchanged.
        sendJson.data?.let {
            when {
                // Type numbers follow ConsultChatContentType. For example, type 1 gives the image
                // placeholder instead of the message text.
                it.type == ConsultChatContentType.TEXT.num -> {
                    content = it.content.message
                }
                it.type == ConsultChatContentType.IMAGE.num -> {
                    content = "「图片」"
                }
                it.type == ConsultChatContentType.VOICE.num -> {
                    content = "「语音」"
                }
                it.type == ConsultChatContentType.CARD.num -> {
                    content = it.content.card.summary
                }
                it.type == ConsultChatContentType.TEXTIMAGE.num -> {
                    content = it.content.summary
                }
            }
        }
    }

}
