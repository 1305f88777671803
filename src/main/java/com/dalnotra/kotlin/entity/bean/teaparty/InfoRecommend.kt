/*
 * Immutable pair of an image string and a src string.
 */
package com.dalnotra.kotlin.entity.bean.teaparty

data class InfoRecommend(val image: String,
                         val src: String)
