/*
 * Pairs an Advocate with a Customer under one fateCombinationId and an integer score.
 */
package qa.model

data class Combining(
    val advocate: Advocate,
    val customer: Customer,
    val fateCombinationId: String,
    val score: Int
)
