/*
 * Holds one comment record; only is_praise and praise_count are var, so they can be updated after
 * the object is built.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

import com.dalnotra.kotlin.commom.bean.UserBean

/**
 * replys and at_user may be null, unlike user. Changing a var field also changes equals and
 * hashCode.
 */
data class CommentItem(
    val at_user_id: Long,
    val create_time: Long,
    val create_time_show: String,
    val desc: String,
    val group_id: Int,
    val hot_weight: Int,
    val id: Int,
    val image: String,
    var is_praise: Int,
    val is_reply_top: Boolean,
    var praise_count: Int,
    val reason: String,
    val reply_id: Int,
    val reply_type: Int,
    val replys: Replys?,
    val status: Int,
    val topic_id: Int,
    val type: Int,
    val update_time: Int,
    val update_time_show: String,
    val user: UserBean,
    val user_id: Long,
    val at_user: UserBean?
)
