/*
 * Every field is nullable with a null default except type, which each caller must supply.
 */
package com.dalnotra.kotlin.entity.bean.community

data class Dp(
    var desc: String? = null,
    var id: Int? = null,
    var image: String? = null,
    var price: Float? = null,
    var title: String? = null,
        var type: Int
)
