/*
 * Represents one received socket message that also serves as a list item, using its type field as
 * the view type. It may carry chat content, action content or online-people data, and each of
 * these can be null.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

import cc.velnomex.ky.mvp.ui.activity.teaparty.data.OnlinePeopleData
import cc.velnomex.ky.mvp.ui.activity.teaparty.handler.TeapartyChatHandler

import com.chad.library.adapter.base.entity.MultiItemEntity

data class ReceiveMsgScoketDataData(
    val content: ReceiveMsgScoketDataContent?,
    val actionContent: TeapartyActionSocketDataContent?,
    val channel: Int,
    val create_time: Long,
    val friend_id: Int,
    val from_user_id: Long,
    val room_id: Int,
    val type: Int,
    val uuid: String,
    val onlinePeopleData:OnlinePeopleData?=null,
    val chat_id: Long=0,
    val id: Long=0,
    val to_user_id: Long=0
): MultiItemEntity {
    /**
     * Returns true only when type equals TeapartyChatHandler's IMAGE or TEXT constant.
     */
    fun isImageOrTextMsg():Boolean{
        return type== TeapartyChatHandler.IMAGE||type== TeapartyChatHandler.TEXT
    }

    override fun getItemType(): Int =type
}
