/*
 * Plain data holder pairing an icon string with an integer level.
 */
package com.dalnotra.kotlin.entity.bean.userhome

data class UserVip(
        val icon: String,
        val level: Int
)
