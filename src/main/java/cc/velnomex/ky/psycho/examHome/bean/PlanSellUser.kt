package cc.velnomex.ky.psycho.examHome.bean

/**
 * <p>
 *       数据结构：
 *      {
 *                 avatar: 'xx', // 头像地址
 *             },
 */
data class PlanSellUser(val avatar: String?,)
