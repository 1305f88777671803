/*
 * Immutable record of a party, with head image, title, status and type codes, and begin and end
 * times.
 */
package com.dalnotra.kotlin.entity.bean.community

data class Party(
        val head_image: String,
        val party_status: Int,
        val end_time: Long,
        val begin_time: Long,
        val id: Int,
        val title: String,
        val type: Int)
