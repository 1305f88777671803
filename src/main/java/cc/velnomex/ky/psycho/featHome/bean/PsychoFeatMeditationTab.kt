package cc.velnomex.ky.psycho.featHome.bean

/**
 * One meditation category tab: its id is what the page request sends, its title what the tab shows.
 */
data class PsychoFeatMeditationTab(
    val id: String,
    val title: String
)
