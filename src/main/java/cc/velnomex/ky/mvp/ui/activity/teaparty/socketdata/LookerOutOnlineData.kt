/*
 * Envelope pairing a LookerOutOnlineDataData payload with a protocol string and Int version; as a
 * plain class it compares by identity.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class LookerOutOnlineData(
    val data: LookerOutOnlineDataData,
    val protocol: String,
    val version: Int
)
