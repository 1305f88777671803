/*
 * Describes one product entry: name, image, description and an Int money amount.
 */
package com.live.chat.bean

data class ItemSkillBean(
    val desc: String,
    val money: Int,
    val productId: String,
    val productImage: String,
    val productName: String
)
