/*
 * Holds one received chat message: sender avatar, nickname, text, image and optional extra.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class ReceiveMsgScoketDataContent(
    val avatar: String,
    val image: String,
    val nickname: String,
    val message: String,
    val extra: ReceiveMsgScoketDataContentExtra?
)
