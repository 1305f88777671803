/*
 * Middle layer holding the channel, event and uuid next to the VoiceOrderSocketDataDataContent
 * body.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class VoiceOrderSocketDataData(
    val channel: Int,
    val content: VoiceOrderSocketDataDataContent,
    val event: Int,
    val uuid: String
)
