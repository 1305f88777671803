/*
 * Carries channel, event and uuid around a CloseTeapartyDataDataContent payload, forming the
 * middle layer under CloseTeapartyData.
 */
package cc.velnomex.ky.mvp.ui.activity.teaparty.socketdata

data class CloseTeapartyDataData(val channel: Int,
                                 val content: CloseTeapartyDataDataContent,
                                 val event:Int,
                                 val uuid:String){
}
