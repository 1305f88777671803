package cc.velnomex.ky.mvp.ui.activity.community.bean

/**
 * 推荐数据 数据实体
 */
data class RecommendListBean(
    val result: RecommendListResult,
    val status: String
)
