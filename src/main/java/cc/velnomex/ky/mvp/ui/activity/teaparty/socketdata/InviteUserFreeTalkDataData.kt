/*
 * Holds one socket message's channel, event, uuid and invite content.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class InviteUserFreeTalkDataData(
    val channel: Int,
    val content: InviteUserFreeTalkDataDataContent,
    val event: Int,
    val uuid: String
)
