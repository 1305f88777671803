package cc.velnomex.pay.bean

/**
 * 结账商品
 */
class ProductItemType(
    /** 商品信息 */
    val productDetailType: ProductDetailType,
    /** 商品skuId */
    val skuId: String,
    /** 购买数量 */
    val num: Int,
    /** 商品金额 */
    val skuPrice: Int,
    val integralPrice: String,
)
