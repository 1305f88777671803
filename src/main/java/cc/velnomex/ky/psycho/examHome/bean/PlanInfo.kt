package cc.velnomex.ky.psycho.examHome.bean

/**
 * Holds one plan's ids, type, title, sub-plan counts and Int finish flag.
 */
data class PlanInfo(
    var id: Int,
    var type: Int,
    var order_id: Long,
    var sub_plan_count: Long,
    var finish_plan_count: Long,
    var title: String,
    var is_finish: Int,
)
