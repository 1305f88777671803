/*
 * Holds a topic's display fields and numeric ID, and only avatar can be reassigned.
 */
package com.velnomex.imchat.bean

data class TopicInfoBean(
    var avatar: String?,
    val content: String?,
    val image: String?,
    val title: String?,
    val topicId: Int
)
