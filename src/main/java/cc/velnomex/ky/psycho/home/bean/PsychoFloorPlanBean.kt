/*
 * Holds one plan item's display, pricing and order data.
 */
package cc.velnomex.ky.psycho.home.bean

import com.bralevex.biz_kit.pay.bean.SKUInfoBean

data class PsychoFloorPlanBean(
    val id: String?,
    val image: String?,
    val title: String?,
    val summary: String?,
    val study_user_count: Int?,
    val order: PsychoFloorPlanOrder?,
    val price: String?,
    val origin_price: String?,
    val sku_info: SKUInfoBean,
    val sub_plan_count: Int?
) {
    /**
     * Any non-null order counts as bought, whatever its fields hold.
     */
    fun hasBuy() = order != null
}
