/*
 * Hot topic with nullable id, title and desc, all defaulting to null.
 */
package com.dalnotra.kotlin.entity.bean.community

data class HotTopicBean(
        val id: String? = null,
        val title: String? = null,
        val desc: String? = null
)
