/*
 * Holds four Int figures as one immutable value.
 */
package com.dalnotra.kotlin.entity.bean.userhome

data class UserMeditation(
    val count: Int,
    val days: Int,
    val seconds: Int,
    val star_count: Int
)
