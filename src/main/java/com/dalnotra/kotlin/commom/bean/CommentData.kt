/*
 * Holds a comment's tag ids, numeric score and text content.
 */
package com.dalnotra.kotlin.commom.bean

data class CommentData(
        val tags: List<Int>,
        val score: Double,
        val content: String
)
