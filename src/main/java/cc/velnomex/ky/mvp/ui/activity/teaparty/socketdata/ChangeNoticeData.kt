/*
 * Wraps a ChangeNoticeDataData payload together with a protocol string and an integer version
 * number.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class ChangeNoticeData(
    val data: ChangeNoticeDataData,
    val protocol: String,
    val version: Int
)
