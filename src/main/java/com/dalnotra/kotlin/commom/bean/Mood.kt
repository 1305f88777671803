/*
 * Groups three required strings with a required MoodExtra, so a Mood cannot be built without one.
 */
package com.dalnotra.kotlin.commom.bean

data class Mood(
        val id: String,
        val icon: String,
        val name: String,
        val extra: MoodExtra
)
