/*
 * Wraps a single Mood, which may be null when no mood is present.
 */
package com.dalnotra.kotlin.commom.bean

data class Extra(
        val mood: Mood?
)
