/*
 * Payload carrying channel, event code, uuid and a LookerOutOnlineDataDataContent body.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class LookerOutOnlineDataData(
    val channel: Int,
    val content: LookerOutOnlineDataDataContent,
    val event: Int,
    val uuid: String
)
