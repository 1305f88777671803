/*
 * Mutable per-user entry in records. nickname may be left out and then defaults to null.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class VoiceRecordItem(
    var user_id: Long,
    var status: Int,
    var nickname:String?=null
)
