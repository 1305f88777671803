/*
 * Top-level action frame that pairs a protocol string and version with its payload.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

class TeapartyActionSocketData(
    val  data:TeapartyActionSocketDataData,
    val  protocol:String,
    val version:Int
)
