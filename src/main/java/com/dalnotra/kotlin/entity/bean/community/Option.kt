/*
 * Mutable option: only title is required and non-null, while count, id, img and index default to
 * null.
 */
package com.dalnotra.kotlin.entity.bean.community

data class Option(
        var count: String? = null,
        var id: Int? = null,
        var img: String? = null,
        var index: Int? = null,
        var title: String
)
