/*
 * Immutable gift item record; price and isDelete are Ints, SKU details sit in SkuInfo, and
 * timestamps stay strings.
 */
package com.live.chat.bean

data class GiftItemBean(
    val __v: Int,
    val _id: String,
    val appItemKey: String,
    val createdAt: String,
    val description: String,
    val image: String,
    val isDelete: Int,
    val name: String,
    val price: Int,
    val productId: String,
    val skuId: String,
    val skuInfo: SkuInfo,
    val updatedAt: String
)
