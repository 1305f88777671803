/*
 * Groups a Shenhe, a Zhengshi and a version name, none of them nullable.
 */
package com.kotlin.net.bean

data class WenAnBean(
    val shenhe: Shenhe,
    val versionName: String,
    val zhengshi: Zhengshi
)
