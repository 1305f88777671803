/*
 * Leave payload holding a channel, event code, sender, uuid and nested leave details.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class TeapartyLeaveDataData(
    val channel: Int,
    val content: TeapartyLeaveDataDataContent,
    val event: Int,
    val from_user_id: Long,
    val uuid: String
)
