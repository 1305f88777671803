/*
 * Envelope holding a history payload with a protocol and version; as a plain class, its equals is
 * identity-based.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class TeapartyHistoryMsgData(
    val data: TeapartyHistoryMsgDataData,
    val protocol: String,
    val version: Int
)
