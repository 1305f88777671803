/*
 * Gson target for the configuration JSON: two detail variants, a threshold version and two boolean
 * flags.
 */
package com.app.component.app

data class WenAnBean(
    val shenhe: WenAnDetailBean,
    val versionName: String,
    val huaweiListShow: Boolean,
    val oppoListShow: Boolean,
    val zhengshi: WenAnDetailBean
)
