/*
 * Holds only a room id; as a data class, equality and hashing depend on that single value.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class BaseSocketDataContent(
    val room_id: Int
)
