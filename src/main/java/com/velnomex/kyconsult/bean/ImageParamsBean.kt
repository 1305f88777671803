package com.velnomex.kyconsult.bean

/**
 * @property url 图片地址
 * @property width 宽
 * @property height 高
 */
data class ImageParamsBean(
    val width: Int,
    val height: Int,
    val url: String
)
