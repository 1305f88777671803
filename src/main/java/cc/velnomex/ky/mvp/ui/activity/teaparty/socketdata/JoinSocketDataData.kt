/*
 * Join message body: channel, event, uuid, from_user_id and content.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class JoinSocketDataData(
    val channel: Int,
    val content: JoinSocketDataContent,
    val event: Int,
    val uuid: String,
    val from_user_id : Long
)
