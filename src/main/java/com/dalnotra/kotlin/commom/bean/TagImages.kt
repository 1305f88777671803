/*
 * Groups four optional Mark variants, each defaulting to null when omitted.
 */
package com.dalnotra.kotlin.commom.bean

data class TagImages(
    val light: Mark?=null,
    val normal: Mark?=null,
    val small: Mark?=null,
    val transparent: Mark?=null
)
