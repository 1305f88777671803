/*
 * Wraps a single integer share ratio as an immutable value.
 */
package qa.model

data class OrderShareInfo(
    val shareRatio: Int
)
