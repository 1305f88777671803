/*
 * Payload that adds a Long from_user_id beside channel, event code, uuid and its content body.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class OpenIdSocketDataData(
    val channel: Int,
    val content: OpenIdSocketDataDataContent,
    val event: Int,
    val from_user_id: Long,
    val uuid: String
)
