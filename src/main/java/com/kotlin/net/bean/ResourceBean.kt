/*
 * Wraps a mutable list of ResourceContent entries, so holders can change it in place.
 */
package com.kotlin.net.bean

data class ResourceBean(
    val content: MutableList<ResourceContent>
)
