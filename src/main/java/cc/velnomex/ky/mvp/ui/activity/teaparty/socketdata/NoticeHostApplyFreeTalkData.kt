/*
 * Envelope pairing a NoticeHostApplyFreeTalkDataData payload with a protocol string and Int
 * version; compares by identity.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class NoticeHostApplyFreeTalkData(
    val data: NoticeHostApplyFreeTalkDataData,
    val protocol: String,
    val version: Int
)
