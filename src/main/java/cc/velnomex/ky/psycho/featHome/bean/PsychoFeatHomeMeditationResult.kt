/*
 * Holds a count beside a nullable item list; nothing checks the count against the list size.
 */
package cc.velnomex.ky.psycho.featHome.bean

data class PsychoFeatHomeMeditationResult(
    val count: Int,
    val list: List<PsychoFeatHomeMeditationItem>?
)
