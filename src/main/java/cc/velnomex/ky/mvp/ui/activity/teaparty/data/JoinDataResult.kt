/*
 * Holds one flat record of room and user fields, mostly as Int and Boolean flags, whose coded
 * values are noted on the fields below.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

/**
 * Only avatar and nickname are var, so just those two can be reassigned; equality and copy() cover
 * every field.
 */
data class JoinDataResult(
    val admin_global_ban: Int,  //1全局禁言中 0没有
    var avatar: String,
    val ban: Int,           //1禁言中  0没有
    val begin_time: Long,
    val can_comment: Boolean,
    val channel_id: String,
    val chat_id: Int,
    val id: Long,
    val identity: Int,      //身份，1群主，2管理员，3老成员，4新成员
    val is_public: Boolean,       //false私密  true公开
    val join_id: Int,
    var nickname: String,
    val number: Int,
    val order_id: Int,
    val party_id: Int,
    val party_type: Int,    //party_type 1课程2茶话会3活动4随机用户
    val room_id: Int,
    val token: String,
    val user_status: Int,
    val is_submit: Boolean,
    val is_change: Boolean,
    val is_first_join : Boolean,//true表示第一次进入房间
    val first_join_notice : String
)
