package cc.velnomex.kymeditation.tab

data class TalentListBean(
    val list: List<Talent>,
    val total: Long
)
