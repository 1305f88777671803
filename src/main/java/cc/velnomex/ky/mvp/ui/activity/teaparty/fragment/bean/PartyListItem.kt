/*
 * Holds one party entry as an immutable data class: timing values, status codes with matching
 * display strings, counters, and the lists of partners and online partners.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.fragment.bean

/**
 * As a data class, equality, hashCode and copy() cover all nineteen properties.
 */
data class PartyListItem(
        val begin_time: Long,
        val dot_show: Double,
        val end_time: Long,
        val end_time_expect: Long,
        val has_order: Boolean,
        val id: Int,
        val is_hot: Boolean,
        val online_num: Int,
        val online_partners: List<OnlinePartner>,
        val partners: List<Partner>,
        val party_status: Int,
        val party_status_show: String,
        val pay_num: Long,
        val title: String,
        val type: Int,
        val user_party_status: Int,
        val user_party_status_show: String,
        val max_limit: Int,
        val reservation_num: Int
)
