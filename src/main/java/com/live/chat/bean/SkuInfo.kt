/*
 * Holds a price plus optional skuId and type; every field has a default, so SkuInfo() gives price
 * 0 and nulls.
 */
package com.live.chat.bean

data class SkuInfo(val price: Int = 0,
                   val skuId: String? = null,
                   val type: String? = null)
