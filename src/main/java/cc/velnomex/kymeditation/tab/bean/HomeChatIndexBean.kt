/*
 * Chat home payload; only subscribeList is a MutableList, so callers can change it in place.
 */
package cc.velnomex.kymeditation.tab.bean

data class HomeChatIndexBean(
    val asks: List<String>,
    val categoryList: List<Category>,
    val liveList: List<LiveInfoBean>,
    val subscribeList: MutableList<LiveInfoBean>,
)
