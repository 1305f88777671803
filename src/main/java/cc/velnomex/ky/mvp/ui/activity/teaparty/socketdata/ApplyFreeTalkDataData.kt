/*
 * Holds the channel, event code, a Long sender id, a uuid and the nested content, which carries a
 * room id and a user record.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class ApplyFreeTalkDataData(
    val channel: Int,
    val content: ApplyFreeTalkDataDataContent,
    val event: Int,
    val from_user_id: Long,
    val uuid: String
)
