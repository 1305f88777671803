package cc.velnomex.message.bean

/**
 * 卡片所属的用户
 */
data class User(
    var id: Long,
    var nickname: String?
)
