/*
 * Three non-null strings for one message: image, message text and sender nickname.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class UsedMsgInfoDataData(
    val image: String,
    val message: String,
    val nickname: String,
)
