/*
 * Wraps one image string, which can be reassigned after construction.
 */
package com.dalnotra.kotlin.entity.bean

data class GetAvatarBean(
    var image: String
)
