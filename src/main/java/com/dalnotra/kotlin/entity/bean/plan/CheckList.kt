/*
 * Serializable data class holding a titled, dated list of Question items.
 */
package com.dalnotra.kotlin.entity.bean.plan

import java.io.Serializable

data class CheckList(
        val date: Long,
        val questions: List<Question>,
        val title: String
): Serializable
