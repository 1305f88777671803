/*
 * Wraps a single list of image strings under the key images.
 */
package com.live.chat.bean

data class BgUrlsBean(val images: List<String>)
