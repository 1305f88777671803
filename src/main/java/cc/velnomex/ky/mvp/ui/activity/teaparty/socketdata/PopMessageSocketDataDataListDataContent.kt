/*
 * Holds avatar, message and nickname for one entry, all declared as non-null strings.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class PopMessageSocketDataDataListDataContent(
    val avatar: String,
    val message: String,
    val nickname: String
)
