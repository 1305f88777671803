/*
 * Gathers SKU, price, count and share-ratio fields into one immutable value reusing the other bean
 * types.
 */
package com.velnomex.imchat.bean

data class ProductInfo(
    val answerCount: Int,
    val appItemKey: String,
    val appKey: String,
    val orderShareInfo: List<OrderShareInfo>,
    val replyId: String,
    val skuCount: Int,
    val skuId: String,
    val skuInfo: List<SkuInfo>,
    val skuPrice: Int
)
