/*
 * Immutable data class holding a single party_time value as a Long.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

data class Config(
    val party_time: Long
)
