/*
 * Wraps a PartyDateResult together with a status string.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean

data class PartyDateBean(
    val result: PartyDateResult,
    val status: String
)
