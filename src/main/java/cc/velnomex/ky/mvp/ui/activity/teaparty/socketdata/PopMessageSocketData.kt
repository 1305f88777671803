/*
 * Plain class wrapping a PopMessageSocketDataData with protocol and version, so instances compare
 * by reference.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class PopMessageSocketData(
    val data: PopMessageSocketDataData,
    val protocol: String,
    val version: Int
)
