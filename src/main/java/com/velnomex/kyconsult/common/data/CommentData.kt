/*
 * Immutable value holding a comment's integer tags, numeric score and text.
 */
package com.velnomex.kyconsult.common.data

data class CommentData(val tags: List<Int>, val score: Double, val content: String)
