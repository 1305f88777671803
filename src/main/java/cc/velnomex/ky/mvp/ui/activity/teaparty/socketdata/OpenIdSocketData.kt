/*
 * Envelope pairing an OpenIdSocketDataData payload with a protocol string and Int version;
 * compares by identity.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class OpenIdSocketData(
    val data: OpenIdSocketDataData,
    val protocol: String,
    val version: Int
)
