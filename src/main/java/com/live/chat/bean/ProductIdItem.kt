/*
 * Has the same two fields as ProductId, but data class equality checks the class, so the two never
 * compare equal.
 */
package com.live.chat.bean

data class ProductIdItem(val productId: String, val productName: String)
