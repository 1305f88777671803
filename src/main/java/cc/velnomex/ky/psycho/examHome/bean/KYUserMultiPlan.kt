package cc.velnomex.ky.psycho.examHome.bean

/**
 * Holds one nullable PlanInfo, so a missing plan can still be represented.
 */
data class KYUserMultiPlan(var plan: PlanInfo?)
