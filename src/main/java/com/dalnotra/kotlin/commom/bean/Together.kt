/*
 * Carries three required integer counts: article follow, article zan, category follow.
 */
package com.dalnotra.kotlin.commom.bean

data class Together(
    val article_follow_count: Int,
    val article_zan_count: Int,
    val category_follow_count: Int
)
