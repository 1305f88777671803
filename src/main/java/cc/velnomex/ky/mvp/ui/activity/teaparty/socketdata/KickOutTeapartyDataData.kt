/*
 * Kick-out message body carrying channel, event, uuid and content.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class KickOutTeapartyDataData(
    val channel: Int,
    val content: KickOutTeapartyDataDataContent,
    val event: Int,
    val uuid: String
)
