/*
 * Pairs the item list with a count, which is kept as a String.
 */
package cc.velnomex.ky.mvp.ui.activity.community.bean

data class ShareDynamicListBeanResult(
    val count: String,
    val list: List<ShareDynamicListItem>
)
