/*
 * Carries channel, event, uuid and an OpenTalkPositionDataDataContent, with data-class value
 * equality and copy.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class OpenTalkPositionDataData(
    val channel: Int,
    val content: OpenTalkPositionDataDataContent,
    val event: Int,
    val uuid: String
)
