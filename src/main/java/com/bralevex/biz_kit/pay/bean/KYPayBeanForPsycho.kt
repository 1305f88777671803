/*
 * Psycho payment data whose product type is always ProductType.PYSCHO.
 */
package com.bralevex.biz_kit.pay.bean

class KYPayBeanForPsycho {
    var photo: String = ""
    var title: String = ""
    var vBid: Long = 0
    var skuId: Long = 0
    fun getProductType(): Int {
        return ProductType.PYSCHO.value
    }
}
