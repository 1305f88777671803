/*
 * Pairs a DynamicLikeListBeanResult with a status string as one value.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class DynamicLikeListBean(
    val result: DynamicLikeListBeanResult,
    val status: String
)
