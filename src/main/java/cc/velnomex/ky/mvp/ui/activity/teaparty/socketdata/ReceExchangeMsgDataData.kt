/*
 * Carries channel, event, uuid and a ReceExchangeMsgDataDataContent, compared by value as a data
 * class.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class ReceExchangeMsgDataData(
    val channel: Int,
    val content: ReceExchangeMsgDataDataContent,
    val event: Int,
    val uuid: String
)
