/*
 * LookerFreeTalk message body: channel, event, uuid and LookerFreeTalkDataDataContent content.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class LookerFreeTalkDataData(
    val channel: Int,
    val content: LookerFreeTalkDataDataContent,
    val event: Int,
    val uuid: String
)
