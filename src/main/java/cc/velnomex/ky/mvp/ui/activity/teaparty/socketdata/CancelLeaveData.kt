/*
 * Wraps a CancelLeaveDataData payload together with a protocol string and an integer version
 * number.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class CancelLeaveData(
    val data: CancelLeaveDataData,
    val protocol: String,
    val version: Int
)
