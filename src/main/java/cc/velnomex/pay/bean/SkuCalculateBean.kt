/*
 * Groups one SKU's id, quantity, price, buyer key and product detail type.
 */
package cc.velnomex.pay.bean

class SkuCalculateBean(
    val skuId: String,
    val quantity: Int,
    val skuPrice: Int,
    val buyerAppItemKey: String,
    val productDetailType: ProductDetailType
)
