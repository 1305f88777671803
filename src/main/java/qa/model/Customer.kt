/*
 * Holds one party's avatar, name and relation strings, used as Combining's customer.
 */
package qa.model

data class Customer(
    val avatar: String,
    val name: String,
    val relation: String
)
