/*
 * Ties one SKU's integer price and count to the nested ProductDetail it belongs to.
 */
package unnamed

data class QuestionProduct(
    val skuId: String,
    val skuPrice: Int,
    val skuCount: Int,
    val productDetail: ProductDetail
)
