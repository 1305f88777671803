/*
 * Holds one shared dynamic entry and its author. The counts and topic_type stay Strings, and only
 * create_time is a Long.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

import com.dalnotra.kotlin.commom.bean.UserBean

data class ShareDynamicListItem(
    val create_time: Long,
    val desc: String,
    val id: String,
    val image: String,
    val linked_topic_count: String,
    val reply_count: String,
    val title: String,
    val topic_type: String,
    val user: UserBean
)
