/*
 * Wraps a BaseSocketDataData payload together with a protocol string and an integer version
 * number.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class BaseSocketData(
    val data: BaseSocketDataData,
    val protocol: String,
    val version: Int
)
