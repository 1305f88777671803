package cc.velnomex.pay.bean

/**
 * Plain class, not data class, so equality compares identity, not field values.
 */
class SkuCalculateBean(
    val skuId: String,
    val skuCount: Int,
    val skuPrice: Int,
    val relationId: String,
    val productDetail: ProductDetailType
)
