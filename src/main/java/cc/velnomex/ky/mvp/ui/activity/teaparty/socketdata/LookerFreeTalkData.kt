/*
 * LookerFreeTalk message wrapping LookerFreeTalkDataData with protocol and version fields.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class LookerFreeTalkData(
    val data: LookerFreeTalkDataData,
    val protocol: String,
    val version: Int
)
