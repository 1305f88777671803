package cc.velnomex.ky.mvp.ui.activity.community.bean

/**
 * One tab of a tea-party pager: its title and the type it lists, e.g. "1" or "2".
 */
data class Channel(
    val title: String,
    val type: String
)
