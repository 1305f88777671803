/*
 * Describes one sub-comment with its author, the user it targets and its reply id.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

import com.dalnotra.kotlin.commom.bean.UserBean

/**
 * Both *_show fields default to fixed placeholder text when they are not passed. Every other field
 * must be given.
 */
data class SubCommentItem(
    val at_user_id: Long,
    val create_time: Long,
    val desc: String,
    val id: Int,
    val image: String,
    val praise_count: Int,
    val reply_id: Int,
    val user: UserBean,
    val user_id: Long,
   val create_time_show:String  ="ss",
   val update_time_show:String  ="vv"
)
