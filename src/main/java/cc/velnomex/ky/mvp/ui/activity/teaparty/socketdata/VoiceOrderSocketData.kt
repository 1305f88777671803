/*
 * Outer wrapper pairing a protocol string and a version number with a VoiceOrderSocketDataData
 * payload.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class VoiceOrderSocketData(
    val data: VoiceOrderSocketDataData,
    val protocol: String,
    val version: Int
)
