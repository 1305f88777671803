/*
 * Payload carrying channel, event code, uuid and a NoticeHostApplyFreeTalkDataDataContent body.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class NoticeHostApplyFreeTalkDataData(
    val channel: Int,
    val content: NoticeHostApplyFreeTalkDataDataContent,
    val event: Int,
    val uuid: String
)
