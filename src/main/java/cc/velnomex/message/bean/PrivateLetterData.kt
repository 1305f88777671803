/*
 * Holds a private letter's id, time and preview text, filled from a stored chat row. updateData
 * copies the row's id and time, parses its string into a MessageSendBean and picks the preview
 * text by the numeric type code.
 */
package cc.velnomex.message.bean

import com.dalnotra.kotlin.dao.db.ChatMsgDB
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendBean
import com.dalnotra.kotlin.websocket.bean.chat.MessageSendData

class PrivateLetterData {
    var time:Long=0
    var content:String=""
    var id:String=""


    fun updateData(chatMsgDB:ChatMsgDB){
        id=chatMsgDB.id
        time=chatMsgDB.time
        val data: MessageSendData = chatMsgDB.str.toData<MessageSendBean>(MessageSendBean::class.java).data

        var contentType = data.type
        // Image and voice get fixed bracketed labels; a type code that matches no branch leaves
        // content at its previous value.
        if (contentType == PrivateLetterContentType.TEXT.num) {
            content = data.content.message
        } else if (contentType == PrivateLetterContentType.IMAGE.num) {
            content = "「图片」"
        } else if (contentType == PrivateLetterContentType.VOICE.num) {
            content = "「语音」"
        }else if (contentType == PrivateLetterContentType.CARD.num) {
            content = data.content.card.summary
        }else if (contentType == PrivateLetterContentType.TEXTIMAGE.num) {
            content = data.content.summary
        }
    }
}
