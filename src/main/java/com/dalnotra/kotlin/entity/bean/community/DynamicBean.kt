/*
 * Immutable data class pairing a TopicDetailItemBean result with a status string.
 */
package com.dalnotra.kotlin.entity.bean.community

data class DynamicBean(val result: TopicDetailItemBean, val status: String)
