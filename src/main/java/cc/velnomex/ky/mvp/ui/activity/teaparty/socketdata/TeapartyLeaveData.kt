/*
 * Leave envelope holding a payload with a protocol and version; as a plain class, its equals is
 * identity-based.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class TeapartyLeaveData(
    val data: TeapartyLeaveDataData,
    val protocol: String,
    val version: Int
)
