/*
 * Holds a fixed set of text fields and three string lists as an immutable data class, with no
 * logic of its own.
 */
package com.kotlin.net.bean

data class Zhengshi(
    val danganyaoqing: String,
    val dengluhouchakan: String,
    val hepantab: List<String>,
    val jinrinengliang: String,
    val jinriruhe: String,
    val kaifatip: String,
    val mbtihepanyaoqing: String,
    val weikaicawenan: String,
    val wendatab: List<String>,
    val xingtab: List<String>,
    val yikaitongcawenan: String,
    val yuanfenhepanyaoqing: String,
)
