/*
 * Plain class wrapping a ReceExchangeMsgDataData with protocol and version, so instances compare
 * by reference.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class ReceExchangeMsgData(
    val data: ReceExchangeMsgDataData,
    val protocol: String,
    val version: Int
)
