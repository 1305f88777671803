/*
 * Kick-out message wrapping KickOutTeapartyDataData with protocol and version fields.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class KickOutTeapartyData(
    val data: KickOutTeapartyDataData,
    val protocol: String,
    val version: Int
)
