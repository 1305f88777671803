package cc.velnomex.pay.bean

/**
 * 商品信息
 */
class ProductDetailType(
    val appKey: String,
    /** app实体id */
    val appItemKey: String,
    /** 应用名称 */
    val appName: String,
    /**商品id */
    val productId: String,
    /** 商品图片 */
    val image: String? = null,
)
