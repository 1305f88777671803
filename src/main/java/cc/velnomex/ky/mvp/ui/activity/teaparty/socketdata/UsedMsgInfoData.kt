/*
 * Message entry holding an Int type, a uuid and nested image, message and nickname content.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class UsedMsgInfoData(
    val content: UsedMsgInfoDataData,
    val type: Int,
    val uuid: String,
)
