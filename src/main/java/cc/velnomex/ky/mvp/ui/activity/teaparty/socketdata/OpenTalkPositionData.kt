/*
 * Plain class wrapping an OpenTalkPositionDataData with protocol and version strings, so instances
 * compare by reference.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class OpenTalkPositionData(
    val data: OpenTalkPositionDataData,
    val protocol: String,
    val version: Int
)
