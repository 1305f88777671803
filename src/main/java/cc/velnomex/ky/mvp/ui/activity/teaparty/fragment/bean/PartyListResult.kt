/*
 * Pairs a Long count with one page's list of party entries.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean

data class PartyListResult(
        val count: Long,
        val list: List<PartyListItem>
)
