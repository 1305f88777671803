/*
 * Envelope pairing a MusicEndDataData payload with a protocol string and Int version; as a plain
 * class it compares by identity.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class MusicEndData(
    val data: MusicEndDataData,
    val protocol: String,
    val version: Int
)
