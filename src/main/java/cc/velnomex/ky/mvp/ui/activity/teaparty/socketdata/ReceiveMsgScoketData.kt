/*
 * Plain class wrapping a ReceiveMsgScoketDataData with protocol and version, so instances compare
 * by reference.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class ReceiveMsgScoketData(
    val data: ReceiveMsgScoketDataData,
    val protocol: String,
    val version: Int
)
