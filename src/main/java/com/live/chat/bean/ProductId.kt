/*
 * Pairs a product id with its name, using the same fields as ProductIdItem.
 */
package com.live.chat.bean

data class ProductId(
    val productId: String,
    val productName: String
)
