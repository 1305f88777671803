/*
 * Page-share reply; CommonShareDialog acts on channelList only when status is 1.
 */
package cc.velnomex.share.bean

data class PageInfoBean(
    val channelList: List<Channel>,
    val directShare: Int,
    val status: Int,
)
