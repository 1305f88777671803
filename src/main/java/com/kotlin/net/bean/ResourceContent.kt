/*
 * Holds a picture URL plus two redirect strings, redirectForApp and redirectForMp.
 */
package com.kotlin.net.bean

data class ResourceContent(
    val picUrl: String,
    val redirectForApp: String,
    val redirectForMp: String
)
