/*
 * Payload carrying channel, event code, uuid and a MusicEndDataDataContent body.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class MusicEndDataData(
    val channel: Int,
    val content: MusicEndDataDataContent,
    val event: Int,
    val uuid: String
)
