/*
 * Holds one meditation item's display, mode and payment data, plus purchase and mode checks.
 */
package cc.velnomex.ky.psycho.home.bean

import com.bralevex.biz_kit.pay.bean.SKUInfoBean

data class PsychoFloorMeditationBean(
    val id: String?,
    val bg_image: String?,
    val title: String?,
    val dot: Float?,
    val mode: Int?,
    val dot_show: String?,
    val user_pay_status: Int?,
    val sku_info: SKUInfoBean
) {
    /**
     * A null user_pay_status or any value other than 1 means not bought.
     */
    fun hasBuy(): Boolean {
        return user_pay_status == 1
    }

    fun isSingle(): Boolean {
        return mode == 1
    }
}
