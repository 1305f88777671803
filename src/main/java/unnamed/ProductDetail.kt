/*
 * Immutable record naming a product and its app, plus an image string.
 */
package unnamed

data class ProductDetail(
    val appKey: String,
    val appItemKey: String,
    val appName: String,
    val productId: String,
    val image: String
)
