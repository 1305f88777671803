/*
 * Holds one product record as an immutable data class: its counts, keys, SKU fields, text
 * timestamps and a list of OrderShareInfo entries.
 */
package qa.model

/**
 * Generated equality and copy cover every constructor field, including the untyped images list.
 */
data class ProductInfo(
    val __v: Int,
    val _id: String,
    val answerCount: Int,
    val appItemKey: String,
    val appKey: String,
    val createdAt: String,
    val description: String,
    val images: List<Any>,
    val isDelete: Int,
    val name: String,
    val orderShareInfo: List<OrderShareInfo>,
    val productId: String,
    val skuCount: Int,
    val skuId: String,
    val skuPrice: Int,
    val status: Int,
    val updatedAt: String
)
