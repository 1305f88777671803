/*
 * Immutable action payload that combines channel, event, sender, friend and room ids with a uuid
 * and nested content.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class TeapartyActionSocketDataData(
    val channel: Int,
    val content: TeapartyActionSocketDataContent,
    val event: Int,
    val friend_id: Int,
    val from_user_id: Long,
    val room_id: Int,
    val uuid: String
)
