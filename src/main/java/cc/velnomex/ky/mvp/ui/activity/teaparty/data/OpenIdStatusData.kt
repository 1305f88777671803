/*
 * Pairs a Boolean result with a status string, with no payload.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.data

class OpenIdStatusData(
    val result: Boolean,
    val status: String
)
