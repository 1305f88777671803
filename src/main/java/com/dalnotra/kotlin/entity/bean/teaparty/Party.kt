/*
 * Immutable party record; begin_time and id are Int, other fields are String.
 */
package com.dalnotra.kotlin.entity.bean.teaparty

data class Party(val begin_time: Int,
                 val dot_show: String,
                 val head_image: String,
                 val id: Int,
                 val title: String
)
