/*
 * Order data for a plan; PsychoFloorPlanBean treats its presence as bought.
 */
package cc.velnomex.ky.psycho.home.bean

data class PsychoFloorPlanOrder(
    val hasLearn: Int?,
    val sub_plan_count: Int
)
