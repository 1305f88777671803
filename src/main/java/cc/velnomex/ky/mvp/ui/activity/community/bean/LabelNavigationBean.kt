package cc.velnomex.ky.mvp.ui.activity.community.bean

/**
 * 导航标签数据实体
 */
data class LabelNavigationBean(
    val result: LabelNavigationResult,
    val status: String
)
