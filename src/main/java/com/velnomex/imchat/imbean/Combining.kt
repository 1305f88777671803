/*
 * Pairs an Advocate with a Customer under a fateCombinationId and an integer score.
 */
package com.velnomex.imchat.imbean

data class Combining(
    val advocate: Advocate,
    val customer: Customer,
    val fateCombinationId: String,
    val score: Int
)
