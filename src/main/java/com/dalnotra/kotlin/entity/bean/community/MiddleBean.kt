/*
 * Immutable record of a head image, id, summary and title; no field is optional.
 */
package com.dalnotra.kotlin.entity.bean.community

data class MiddleBean(
        val head_image: String,
        val id: Int,
        val summary: String,
        val title: String,
)
