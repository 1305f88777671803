/*
 * Holds the channel, event, uuid and notice content; unlike the apply and cancel payloads, it has
 * no sender id field.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class ChangeNoticeDataData(
    val channel: Int,
    val content: ChangeNoticeDataDataContent,
    val event: Int,
    val uuid: String
)
