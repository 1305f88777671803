/*
 * Holds nine non-null strings and three string lists as read-only properties. Because it is a data
 * class, it gets equals, hashCode, copy and componentN from them.
 */
package com.app.component.app

data class WenAnDetailBean(
    val `danganyaoqing`: String,
    val `dengluhouchakan`: String,
    val `hepantab`: List<String>,
    val `jinrinengliang`: String,
    val `jinriruhe`:String,
    val `kaifatip`: String,
    val `mbtihepanyaoqing`: String,
    val `weikaicawenan`: String,
    val `wendatab`: List<String>,
    val `xingtab`: List<String>,
    val `yikaitongcawenan`: String,
    val `yuanfenhepanyaoqing`: String
)
