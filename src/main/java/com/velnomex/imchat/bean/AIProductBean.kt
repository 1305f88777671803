/*
 * Immutable product record carrying its SKU id and price, integer counts, images, and integer
 * delete and status flags.
 */
package com.velnomex.imchat.bean

data class AIProductBean(
    val appItemKey: String,
    val appKey: String,
    val count: Int,
    val description: String,
    val giveCount: Int,
    val images: List<Any>,
    val isDelete: Int,
    val name: String,
    val productId: String,
    val skuCount: Int,
    val skuId: String,
    val skuPrice: Int,
    val status: Int
)
