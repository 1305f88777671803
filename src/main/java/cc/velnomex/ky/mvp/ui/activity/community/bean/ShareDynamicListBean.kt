/*
 * Wraps a status string around one result page of shared dynamic items.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class ShareDynamicListBean(
    val result: ShareDynamicListBeanResult,
    val status: String
)
