/*
 * Wraps one boolean, has_diary, which must be supplied at construction.
 */
package com.dalnotra.kotlin.commom.bean

data class TopicData(
    val has_diary: Boolean
)
