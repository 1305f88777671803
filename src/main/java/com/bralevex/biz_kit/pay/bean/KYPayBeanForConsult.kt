/*
 * Holds consult payment data; a non-empty add-time product list switches it into add-time mode,
 * where the selected product supplies the vb_id and CONSULT_ADDTIME type.
 */
package com.bralevex.biz_kit.pay.bean

class KYPayBeanForConsult {
    var photo: String = ""
    var title: String = ""
    var photoVip: String = ""
    var des: String = ""
    var doctorId: String = ""
    var orderId: Long = 0
    var vBid: Long = 0
    var dot: Long = 0
    var isHalfPrice = false

    var list: List<KYPayConsultAddTimeProduct> = emptyList()
    /**
     * Index into list of the chosen product; it must stay in range while list is non-empty, or
     * getVBId throws.
     */
    var mCurrentProductIndex = 0

    fun getVBId(): Long {
        return if (isAddTimeProduct()) {
            list[mCurrentProductIndex].vb_id
        } else vBid
    }

    fun getProductType(): Int {
        return if (isAddTimeProduct()) {
            ProductType.CONSULT_ADDTIME.value
        } else ProductType.CONSULT_ORDER.value
    }

    fun isAddTimeProduct(): Boolean {
        return list.isNotEmpty()
    }

}
