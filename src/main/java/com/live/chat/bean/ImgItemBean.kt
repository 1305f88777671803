/*
 * Pairs a list of Image values with one Long time.
 */
package com.live.chat.bean

data class ImgItemBean(
    val images: List<Image>,
    val time: Long
)
