/*
 * Holds one required string, topic_id, and is nested in Mood as its extra field.
 */
package com.dalnotra.kotlin.commom.bean

data class MoodExtra(
        val topic_id: String
)
