/*
 * Holds the strings bg, dg and id plus the integer y.
 */
package com.kotlin.login.data

data class DragCodeResult(
    val bg: String,
    val dg: String,
    val id: String,
    val y: Int
)
