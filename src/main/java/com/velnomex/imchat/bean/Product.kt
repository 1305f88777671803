/*
 * Describes one product record with its images and SKU entries as an immutable value with
 * generated equality and copy.
 */
package com.velnomex.imchat.bean

data class Product(
    val appItemKey: String,
    val auditStatus: String,
    val createdAt: String,
    val description: String,
    val images: List<String>,
    val isDelete: Int,
    val name: String,
    val productId: String,
    val skuInfo: List<SkuInfo>,
    val status: String,
    val talentId: String,
    val type: String,
    val updatedAt: String
)
