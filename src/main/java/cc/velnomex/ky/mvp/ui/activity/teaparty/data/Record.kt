/*
 * Immutable value that pairs a numeric status with a user_id, both stored as Long.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class Record(
    val status: Long,
    val user_id: Long
)
