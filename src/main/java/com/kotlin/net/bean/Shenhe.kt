/*
 * Holds twelve immutable, non-null text values, three of them string lists, in one data class with
 * value-based equality and copy.
 */
package com.kotlin.net.bean

data class Shenhe(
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
    val yuanfenhepanyaoqing: String
)
