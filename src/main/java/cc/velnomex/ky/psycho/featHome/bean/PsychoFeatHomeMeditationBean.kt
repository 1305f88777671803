/*
 * Pairs a status string with a meditation result, which holds a count and a list.
 */
package cc.velnomex.ky.psycho.featHome.bean

data class PsychoFeatHomeMeditationBean(
    val result: PsychoFeatHomeMeditationResult,
    val status: String
)
