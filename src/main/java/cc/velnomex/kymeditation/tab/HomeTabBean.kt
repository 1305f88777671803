/*
 * Home tab payload; dailyFortune is nullable and must be null-checked.
 */
package cc.velnomex.kymeditation.tab

data class HomeTabBean(
    val asks: List<String>,
    val isHavingSelfArchive: Boolean,
    val talentList: List<Talent>,
    val dailyFortune: DailyFortune?,
)
