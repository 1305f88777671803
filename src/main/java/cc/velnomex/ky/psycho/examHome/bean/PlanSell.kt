package cc.velnomex.ky.psycho.examHome.bean

/**
 * The sale a user's sku was bought from; its name titles the sku's card.
 */
data class PlanSell(
    var name: String,
)
