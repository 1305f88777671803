/*
 * Holds one party's avatar, name and relation strings, used as Combining's advocate.
 */
package qa.model

data class Advocate(
    val avatar: String,
    val name: String,
    val relation: String
)
