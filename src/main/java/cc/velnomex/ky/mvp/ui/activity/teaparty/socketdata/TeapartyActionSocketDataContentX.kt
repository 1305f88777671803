/*
 * Nests an extra of type TeapartyActionSocketDataExtra one level inside the action content.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class TeapartyActionSocketDataContentX(
    val extra: TeapartyActionSocketDataExtra
)
