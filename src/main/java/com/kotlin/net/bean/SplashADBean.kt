/*
 * Carries one image entry: link, name, two flags, and Long start and end times.
 */
package com.kotlin.net.bean

data class SplashADBean(
    val closable: Boolean,
    val endTime: Long,
    val imageUrl: String,
    val linkUrl: String,
    val name: String,
    val showTag: Boolean,
    val startTime: Long
)
