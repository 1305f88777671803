package cc.velnomex.ky.mvp.ui.activity.teaparty.data

import com.kotlin.login.AppCache

/**
 * Not a data class, so equality is by reference; ban, identity, user_status and isOrderVoice
 * change in place.
 */
class OnlinePeopleData(
    var admin_global_ban: Int,//1全局禁言中 0没有
    val avatar: String,
    var ban: Int,//1禁言中  0没有
    val id: Long,
    var identity: Int,//identity  身份，1群主，2管理员，3老成员，4新成员
    val is_public: Boolean,//false私密  true公开
    val nickname: String,
    val number: Int,
    var user_status: Int,//  0为无状态   1在台上   2申请中
    val admin_type: Int,
    val join_id: Int,
    var isOrderVoice: Boolean = false//是否被点名语音权限
) {
    fun isMyself(): Boolean {
        // Compares id as decimal text; false when the cached user id is null.
        return (id.toString() == AppCache.getInstance().userId)
    }

}
