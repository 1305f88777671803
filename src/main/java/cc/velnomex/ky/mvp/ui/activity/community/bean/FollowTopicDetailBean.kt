package cc.velnomex.ky.mvp.ui.activity.community.bean

/**
 * 关注的话题详情页面 数据实体
 */
data class FollowTopicDetailBean(
    val result: FollowTopicDetailResult,
    val status: String
)
