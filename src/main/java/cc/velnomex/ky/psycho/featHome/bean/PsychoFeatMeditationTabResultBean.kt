/*
 * Holds a non-null list of meditation tabs as the tab response result.
 */
package cc.velnomex.ky.psycho.featHome.bean

data class PsychoFeatMeditationTabResultBean(
    val list: List<PsychoFeatMeditationTab>
)
