/*
 * Carries the channel, event, uuid and nested content, plus its own room_id and friend_id fields,
 * so a room id appears both here and inside content.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class BaseSocketDataData(
    val channel: Int,
    val content: BaseSocketDataContent,
    val event: Int,
    val uuid: String,
    val room_id: Int,
    val friend_id: Int

)
