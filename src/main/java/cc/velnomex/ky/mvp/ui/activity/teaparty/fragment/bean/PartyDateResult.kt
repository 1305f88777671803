/*
 * Holds the list of DateResult entries.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean

data class PartyDateResult(
    val list: List<DateResult>
)
