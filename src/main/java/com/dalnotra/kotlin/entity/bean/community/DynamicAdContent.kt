/*
 * Display strings for an ad's content (avatar, image, link URL, nickname), none of them nullable.
 */
package com.dalnotra.kotlin.entity.bean.community

data class DynamicAdContent(
    val avatar: String,
    val image: String,
    val link_url: String,
    val nickname: String
)
