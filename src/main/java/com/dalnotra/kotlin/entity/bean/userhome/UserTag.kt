/*
 * Pairs an Int id with a title; equal only when both match.
 */
package com.dalnotra.kotlin.entity.bean.userhome

data class UserTag(
    val id: Int,
    val title: String
)
