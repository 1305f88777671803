/*
 * Three mutable, nullable Boolean flags, each null until set, so null differs from false.
 */
package com.dalnotra.kotlin.entity.bean.community

data class HideJson(
        var recommend: Boolean? = null,
        var space_hot: Boolean? = null,
        var subject_hot: Boolean? = null
)
