/*
 * Wraps an ApplyFreeTalkDataData payload together with a protocol string and an integer version
 * number.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class ApplyFreeTalkData(
    val data: ApplyFreeTalkDataData,
    val protocol: String,
    val version: Int
)
