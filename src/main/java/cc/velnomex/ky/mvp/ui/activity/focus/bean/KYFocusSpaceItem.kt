/*
 * Followed-space entry in which every field is nullable.
 */
package cc.velnomex.ky.mvp.ui.activity.focus.bean

data class KYFocusSpaceItem(
        val star_count: Int?,
        val topic_count: Int?,
        val title: String?,
        val id: String?,
        val head_image: String?
) {
    /**
     * For example, 12 and 3 give "12人关注 · 3条动态". A null count is shown as the text "null".
     */
    fun getDesc(): String {
        return "${star_count}人关注 · ${topic_count}条动态"
    }
}
