/*
 * Carries one config record whose ids, timestamps and JSON value are all kept as strings.
 */
package com.kotlin.net.bean

data class NewDomainConfigBean(
        val __v: Int,
        val _id: String,
        val configId: String,
        val createdAt: String,
        val describe: String,
        val jsonValue: String,
        val updatedAt: String
)
