package cc.velnomex.ky.psycho.examHome.bean

/**
 * Holds one sku entry's ids, its time range, Int join and finish flags, its progress counts and
 * its linked plan.
 */
data class KYUserSku(
    var id: Long,
    var to_user_sub_plan_id: Long,
    var begin_time: Long,
    var end_time: Long,
    var is_has_join: Int,
    var is_finish: Int,
    var progress_count: Int,
    var progress_current: Int,
    var plan: PlanInfo,
    var plan_sell: PlanSell,
)
