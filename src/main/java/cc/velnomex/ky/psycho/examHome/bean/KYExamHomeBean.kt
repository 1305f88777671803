/*
 * Combines the user's sku list, a nullable plan_sells list and the multi-plan into one record.
 */
package cc.velnomex.ky.psycho.examHome.bean

data class KYExamHomeBean(
    var user_skus: List<KYUserSku>,
    var plan_sells: List<PlanSells>?,
    var user_multi_plan: KYUserMultiPlan,
)
