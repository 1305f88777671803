/*
 * A page of talents alongside a total held as Long.
 */
package cc.velnomex.kymeditation.tab

data class TalentListBean(
    val list: MutableList<Talent>,
    val total: Long
)
