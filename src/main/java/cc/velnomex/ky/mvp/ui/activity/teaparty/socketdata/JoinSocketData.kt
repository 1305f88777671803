/*
 * Top-level join message wrapping JoinSocketDataData with protocol and version.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class JoinSocketData(
    val data: JoinSocketDataData,
    val protocol: String,
    val version: Int
)
